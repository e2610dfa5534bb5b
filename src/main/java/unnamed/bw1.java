package unnamed;

/** The scope of one key of a dw1: U tells whether the last run marked it. */
public final class bw1 {
    public final dw1 owner;
    public boolean U;

    public bw1(dw1 owner) {
        this.owner = owner;
    }
}
