package unnamed;

/** Stand-in: the box's default alignment and the layout node setters under their long names. */
public abstract class LayoutDefaults {
    public static final BoxAlignment defaultAlignment = new BoxAlignment("TopStart");
    public static final w90 setModifier = y61.p0;
    public static final w90 setLocalMap = y61.q0;
    public static final w90 setPolicy = y61.r0;
    public static final KeyHashSetter setKeyHash = new KeyHashSetter();
}
