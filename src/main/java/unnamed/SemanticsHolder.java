/*
 * A single stateless object, reachable only through INSTANCE.
 */
package unnamed;

public final class SemanticsHolder {
    public static final SemanticsHolder INSTANCE = new SemanticsHolder();

    private SemanticsHolder() {
    }
}
