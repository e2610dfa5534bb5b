package unnamed;

/** Stand-in: the layout node's setters (modifier, locals, measure policy, compound key). */
public abstract class y61 {
    public static final w90 p0 = new w90((byte) 0);
    public static final w90 q0 = new w90((byte) 1);
    public static final w90 r0 = new w90((byte) 2);
    public static final w90 s0 = new w90((byte) 3);
}
