/*
 * Small static helpers: hashLong passes its arguments unchanged to HashMath.combineLong, and
 * builderOf starts a StringBuilder from five pieces appended in the order given.
 */
package unnamed;

public final class DataClassHelpers {

    private DataClassHelpers() {
    }

    public static int hashLong(long value, int hash, int factor) {
        return HashMath.combineLong(value, hash, factor);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
