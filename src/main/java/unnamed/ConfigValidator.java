/*
 * Turns a mutable option set into the read-only, insertion-ordered Config.
 */
package unnamed;

/** Freezes a mutable config into the read-only one a use case keeps. */
public final class ConfigValidator {
    private ConfigValidator() {
    }

    public static Config create(MutableConfig config) {
        return Config.freeze(config.options);
    }
}
