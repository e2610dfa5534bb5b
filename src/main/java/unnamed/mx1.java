package unnamed;

/** Argument checks. */
public final class mx1 {
    private mx1() {
    }

    public static void j(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
