package unnamed;

/** Stand-in for Compose's Rect: left (a), top (b), right (c), bottom (d). */
public final class xn2 {
    public static final xn2 e = new xn2(0f, 0f, 0f, 0f);

    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public xn2(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof xn2 && ((xn2) o).a == a && ((xn2) o).b == b && ((xn2) o).c == c && ((xn2) o).d == d;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[] {a, b, c, d});
    }

    @Override
    public String toString() {
        return "Rect(" + a + ", " + b + ", " + c + ", " + d + ")";
    }
}
