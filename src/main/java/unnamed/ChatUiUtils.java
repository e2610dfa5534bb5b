package unnamed;

import java.util.Objects;

public final class ChatUiUtils {

    private ChatUiUtils() {
    }

    /** Equality where two nulls are equal. */
    public static boolean areEqualNullable(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
