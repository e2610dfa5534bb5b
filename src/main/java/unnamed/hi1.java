package unnamed;

/** One interval of a lazy list's content: a its start index, b its size, c its content. */
public final class hi1 {
    public final int a;
    public final int b;
    public final jh c;

    public hi1(int start, int size, jh content) {
        this.a = start;
        this.b = size;
        this.c = content;
    }
}
