package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string helpers: n0 is trim, X is isBlank. */
public final class j73 {
    private j73() {
    }

    public static CharSequence n0(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean X(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
