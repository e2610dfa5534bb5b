/*
 * Carries only a kind byte; nothing here interprets its value.
 */
package unnamed;

/** A handler whose role is chosen by its kind byte. */
public final class KindHandler {
    public final byte kind;

    public KindHandler(byte kind) {
        this.kind = kind;
    }
}
