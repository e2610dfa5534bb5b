package unnamed;

/** Stand-in: the layout node's setters (modifier, locals, measure policy, compound key) and alignments. */
public abstract class LayoutNodeSetters {
    public static final Alignment V = new Alignment("TopStart");
    public static final Alignment W = new Alignment("TopCenter");
    public static final Alignment X = new Alignment("TopEnd");
    public static final Alignment c0 = new Alignment("BottomCenter");
    public static final AxisAlignment f0 = new AxisAlignment("CenterVertically");
    public static final AxisAlignment i0 = new AxisAlignment("CenterHorizontally");
    public static final NodePropertySetter p0 = new NodePropertySetter((byte) 0);
    public static final NodePropertySetter q0 = new NodePropertySetter((byte) 1);
    public static final NodePropertySetter r0 = new NodePropertySetter((byte) 2);
    public static final NodePropertySetter s0 = new NodePropertySetter((byte) 3);
}
