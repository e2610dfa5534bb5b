/*
 * A measured size plus the blocks that place the children. MeasureScope.layout builds it, and
 * placeChildren runs the stored blocks with this result as their argument.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's MeasureResult: the reported size and the block that places the children. */
public final class MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 layerBlock;
    public final Function1 placement;

    /**
     * layerBlock may be null. placement is invoked unconditionally by placeChildren, so it must be
     * set.
     */
    MeasureResult(int width, int height, Map alignmentLines, Function1 layerBlock, Function1 placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.layerBlock = layerBlock;
        this.placement = placement;
    }

    /** The alignment lines this layout reports, by line. */
    public Map alignmentLines() {
        // Returns the stored map itself, not a copy.
        return alignmentLines;
    }

    /** Runs the placement block (after the layer block, when there is one). */
    public void placeChildren() {
        if (layerBlock != null) layerBlock.invoke(this);
        placement.invoke(this);
    }
}
