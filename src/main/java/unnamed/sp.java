package unnamed;

/** The bounds that a content-in-view scroll step works against: the viewport's extent. */
public final class sp {
    public final float size;

    public sp(float size) {
        this.size = size;
    }
}
