/*
 * A Function1 tagged with a kind byte; invoke ignores its layer scope argument and returns Unit
 * for every kind, so nothing in the layer changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in: a graphics-layer block; kind 18 (the pass-through layout's) leaves the layer's defaults. */
public final class GraphicsLayerBlock implements Function1 {
    public final byte kind;

    public GraphicsLayerBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layerScope) {
        return Unit.INSTANCE;
    }
}
