/*
 * A new buffer puts a collapsed cursor at the end of the text. For "abc" the selection is 3 to 3,
 * and the composition stays -1 to -1.
 */
package unnamed;

/**
 * Stand-in for Compose's EditingBuffer: the text, the selection and the
 * composition range (-1 for none).
 */
public final class EditingBuffer {
    public final StringBuilder text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(String text) {
        this.text = new StringBuilder(text);
        this.selectionStart = text.length();
        this.selectionEnd = text.length();
    }
}
