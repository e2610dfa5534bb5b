/*
 * Passes isBlank to Kotlin's StringsKt, so Java callers get Kotlin's whitespace rules. Cannot be
 * instantiated.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's text helpers. */
public final class Text {

    private Text() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
