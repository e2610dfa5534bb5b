package unnamed;

/** A lazy list's nearest-range state: the range of item indices near the visible ones (an sh1). */
public final class hp1 implements pk0 {
    public Object value;

    public hp1(sh1 range) {
        this.value = range;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
