package unnamed;

/** A container's pending bring-into-view requests: V, a MutableVector of ad0. */
public final class ss2 {
    public final a42 V = new a42();
}
