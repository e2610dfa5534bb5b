/*
 * Closes the resource and lets any exception thrown by close reach the caller.
 */
package unnamed;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void close(AutoCloseable resource) throws Exception {
        resource.close();
    }
}
