package unnamed;

/** Stand-in: a graphics-layer block; kind 18 (the pass-through layout's) leaves the layer's defaults. */
public final class GraphicsLayerBlock implements f41 {
    public final byte kind;

    public GraphicsLayerBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object c(Object layerScope) {
        return im3.a;
    }
}
