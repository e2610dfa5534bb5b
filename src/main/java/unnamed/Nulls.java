/*
 * Returns the exception held by a failed Kotlin Result value, and null for any other object,
 * including a success value.
 */
package unnamed;

import kotlin.Result;

/** Result's exceptionOrNull under the name the merged classes give it. */
public final class Nulls {
    private Nulls() {
    }

    public static Throwable present(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
