package unnamed;

/** Stand-in for Compose's Outline: j() is its bounds. */
public final class az1 {
    private final xn2 bounds;

    public az1(xn2 bounds) {
        this.bounds = bounds;
    }

    public xn2 j() {
        return bounds;
    }
}
