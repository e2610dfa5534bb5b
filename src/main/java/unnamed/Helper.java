/*
 * Unwraps a channel result: a Closed element throws IllegalStateException, wrapping its cause if
 * one is set; any other element, null included, returns as is.
 */
package unnamed;

/** ChannelResult.getOrThrow for a Reader's result. */
public final class Helper {
    private Helper() {
    }

    public static Object requireValue(Object element) {
        if (element instanceof Closed) {
            Throwable cause = ((Closed) element).cause;
            throw cause != null ? new IllegalStateException(cause) : new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result");
        }
        return element;
    }
}
