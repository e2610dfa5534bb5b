/*
 * fail always throws, naming the type: fail("Nothing") says "A value of Nothing was expected
 * here".
 */
package unnamed;

/** Kotlin's unreachable-value failure: fail throws for a value of a type that has none. */
public final class UnreachableValueFailure {
    private UnreachableValueFailure() {
    }

    public static void fail(String type) {
        throw new IllegalStateException("A value of " + type + " was expected here");
    }
}
