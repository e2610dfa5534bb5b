/*
 * startsWith forwards to Kotlin's String.startsWith, ignoring case when ignoreCase is true.
 */
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
