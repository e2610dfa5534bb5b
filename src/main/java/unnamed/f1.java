package unnamed;

/** Stand-in: a graphics-layer block; kind 18 (the pass-through layout's) leaves the layer's defaults. */
public final class f1 implements f41 {
    public final byte kind;

    public f1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object c(Object layerScope) {
        return im3.a;
    }
}
