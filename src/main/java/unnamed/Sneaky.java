/*
 * Lets checked exceptions escape from methods that do not declare them.
 */
package unnamed;

/** Rethrows any throwable unchanged, as compiled Kotlin does, without declaring it. */
final class Sneaky {
    private Sneaky() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable propagates. The RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) t;
    }
}
