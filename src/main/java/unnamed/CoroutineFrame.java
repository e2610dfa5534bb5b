/*
 * No instances can exist: the only constructor is private and there are no members.
 */
package unnamed;

/** Marks the boundary frame of a recovered coroutine stack trace. */
public final class CoroutineFrame {
    private CoroutineFrame() {
    }
}
