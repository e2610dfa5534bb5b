/*
 * Shares one object per layout-node property setter, each told apart only by its kind byte, plus
 * named alignment constants that LayoutDefaults reuses by identity.
 */
package unnamed;

/** Stand-in: the layout node's setters (modifier, locals, measure policy, compound key) and alignments. */
public abstract class LayoutNodeSetters {
    public static final Alignment topStart = new Alignment("TopStart");
    public static final Alignment topCenter = new Alignment("TopCenter");
    public static final Alignment topEnd = new Alignment("TopEnd");
    public static final Alignment bottomCenter = new Alignment("BottomCenter");
    public static final AxisAlignment centerVertically = new AxisAlignment("CenterVertically");
    public static final AxisAlignment centerHorizontally = new AxisAlignment("CenterHorizontally");
    /**
     * The byte is the only thing that tells these setters apart: 0 modifier, 1 locals, 2 measure
     * policy, 3 compound key hash.
     */
    public static final NodePropertySetter setModifier = new NodePropertySetter((byte) 0);
    public static final NodePropertySetter setResolvedCompositionLocals = new NodePropertySetter((byte) 1);
    public static final NodePropertySetter setMeasurePolicy = new NodePropertySetter((byte) 2);
    public static final NodePropertySetter setCompositeKeyHash = new NodePropertySetter((byte) 3);
}
