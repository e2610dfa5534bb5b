package unnamed;

/** Stand-in: the layout node's setters (modifier, locals, measure policy, compound key) and alignments. */
public abstract class y61 {
    public static final pn V = new pn("TopStart");
    public static final pn W = new pn("TopCenter");
    public static final pn X = new pn("TopEnd");
    public static final pn c0 = new pn("BottomCenter");
    public static final nn f0 = new nn("CenterVertically");
    public static final nn i0 = new nn("CenterHorizontally");
    public static final w90 p0 = new w90((byte) 0);
    public static final w90 q0 = new w90((byte) 1);
    public static final w90 r0 = new w90((byte) 2);
    public static final w90 s0 = new w90((byte) 3);
}
