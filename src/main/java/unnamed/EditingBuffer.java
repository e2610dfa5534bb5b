package unnamed;

/**
 * Stand-in for Compose's EditingBuffer: the text, the selection ({@code b} to {@code c}) and the
 * composition range ({@code d} to {@code e}, -1 for none).
 */
public final class EditingBuffer {
    public final StringBuilder a;
    public int b;
    public int c;
    public int d = -1;
    public int e = -1;

    public EditingBuffer(String text) {
        this.a = new StringBuilder(text);
        this.b = text.length();
        this.c = text.length();
    }
}
