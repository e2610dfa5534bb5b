/*
 * Hash-combining steps of the form (hash + part) * factor, plus a StringBuilder helper for
 * toString.
 */
package unnamed;

/** Steps of the data classes' hashCode and toString. */
public final class HashUtil {

    private HashUtil() {
    }

    public static int hashString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    /**
     * Unlike hashString, a null value adds 0 instead of throwing.
     */
    public static int combineString(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int combineInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false; e.g. hash 0, factor 31 and true
     * give 1231 * 31 = 38161.
     */
    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int addBoolean(int hash, int factor, boolean value) {
        return mixBoolean(hash, factor, value);
    }

    /**
     * Returns the whole built string, not just the appended part, and builder keeps its contents.
     */
    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
