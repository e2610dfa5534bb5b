/*
 * The static dispose just calls the instance method on its argument.
 */
package unnamed;

/** Something that lets go of what it holds when disposed. */
public interface Disposer {
    void dispose();

    static void dispose(Disposer disposer) {
        disposer.dispose();
    }
}
