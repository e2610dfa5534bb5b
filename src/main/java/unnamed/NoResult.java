/*
 * Exposes Kotlin's Unit singleton as a constant for Java callers; the class cannot be
 * instantiated.
 */
package unnamed;

import kotlin.Unit;

/** Kotlin's Unit, the value a callback returns when it has no result. */
public final class NoResult {
    public static final Unit VALUE = Unit.INSTANCE;

    private NoResult() {
    }
}
