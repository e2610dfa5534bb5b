package unnamed;

/** The call button's content (kind 0): its icon, described by the button's label, at 45 % of its size. */
public final class wr implements t41 {
    final byte kind;
    public int V;
    public ae1 W;
    public String X;

    public wr(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        w51 c = (w51) composer;
        if (c.N((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            rc1.a(W, X, j23.f(g12.a, V * 0.45F), j70.h, c, 0, 8);
        } else {
            c.Q();
        }
        return im3.a;
    }
}
