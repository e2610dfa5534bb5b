/*
 * Describes one configuration option; equality and hashing use the id alone, so two options with
 * the same id but a different value class or token count as one key.
 */
package unnamed;

/** A camera configuration option: its id, value class and token (a CaptureRequest.Key for Camera2 options). */
public final class ConfigOption {
    public final String id;
    public final Class<?> valueClass;
    public final Object token;

    private ConfigOption(String id, Class<?> valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    /**
     * The only way to build an option, since the constructor is private.
     */
    public static ConfigOption create(String id, Class<?> valueClass, Object token) {
        return new ConfigOption(id, valueClass, token);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfigOption && id.equals(((ConfigOption) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
