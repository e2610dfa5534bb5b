package unnamed;

/** The source of a kind 5 task: b, the holder its items go to. */
public final class s30 {
    public final aw3 b;

    public s30(aw3 target) {
        this.b = target;
    }
}
