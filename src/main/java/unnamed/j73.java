package unnamed;

/** Kotlin's CharSequence.isBlank. */
public abstract class j73 {
    public static boolean X(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }
}
