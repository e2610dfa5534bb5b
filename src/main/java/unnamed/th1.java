package unnamed;

/** Stand-in for Compose's IntRect: a left, b top, c right, d bottom. */
public final class th1 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public th1(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
