package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string-to-number helpers: P is toLongOrNull. */
public final class q73 {
    private q73() {
    }

    public static Long P(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
