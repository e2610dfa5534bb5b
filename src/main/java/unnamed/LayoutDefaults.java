/*
 * Re-exports the LayoutNodeSetters setter objects under other names, so each alias is the same
 * instance as its source; only setKeyHash is new.
 */
package unnamed;

/** Stand-in: the box's default alignment and the layout node setters under their long names. */
public abstract class LayoutDefaults {
    public static final BoxAlignment defaultAlignment = new BoxAlignment("TopStart");
    public static final NodePropertySetter setModifier = LayoutNodeSetters.setModifier;
    public static final NodePropertySetter setLocalMap = LayoutNodeSetters.setResolvedCompositionLocals;
    public static final NodePropertySetter setPolicy = LayoutNodeSetters.setMeasurePolicy;
    public static final KeyHashSetter setKeyHash = new KeyHashSetter();
}
