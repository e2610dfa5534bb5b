package unnamed;

/** Stand-in: the layout node constructor under its long name (bo1.M0). */
public abstract class NodeFactory {
    public static final a71 CREATE = bo1.M0;
}
