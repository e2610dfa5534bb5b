/*
 * Static helpers for Kotlin-style callers: the composer's empty-slot marker, null-tolerant
 * equality, and the lateinit failure.
 */
package unnamed;

import java.util.Objects;

public final class ChatUiUtils {
    public static final EmptySlotMarker EMPTY = ComposerCompanion.empty;

    private ChatUiUtils() {
    }

    /** Equality where two nulls are equal. */
    public static boolean areEqualNullable(Object first, Object second) {
        // Both equality helpers go to Objects.equals: (null, null) gives true, (null, "a") gives
        // false, and otherwise the result is first.equals(second).
        return Objects.equals(first, second);
    }

    /** Intrinsics.areEqual: equality where two nulls are equal. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The error of a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        // Always throws and never returns; for "name" the message reads lateinit property name has
        // not been initialized.
        throw new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }
}
