package unnamed;

/** The default key of a lazy item without its own: its index. */
public final class ph0 {
    public final int index;

    public ph0(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ph0 && ((ph0) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        return "DefaultLazyKey(index=" + index + ")";
    }
}
