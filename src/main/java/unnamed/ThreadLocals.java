/*
 * Holds one raw ThreadLocal. Each thread sees its own value, which is null until that thread sets
 * it.
 */
package unnamed;

/** The thread-local the text layout helpers share; they only read it. */
public final class ThreadLocals {
    public static final ThreadLocal LOCAL = new ThreadLocal();

    private ThreadLocals() {
    }
}
