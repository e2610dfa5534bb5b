package unnamed;

/** One group of a slot table walk: a its start, b its key (null: none). */
public final class ka0 {
    public final int a;
    public final Object data;
    public final Integer b;

    public ka0(int start, Object data, Integer key) {
        this.a = start;
        this.data = data;
        this.b = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ka0 && ((ka0) other).a == a && java.util.Objects.equals(((ka0) other).b, b)
                && java.util.Objects.equals(((ka0) other).data, data);
    }

    @Override
    public int hashCode() {
        return a * 31 + java.util.Objects.hashCode(b);
    }

    @Override
    public String toString() {
        return "Group(" + a + ", " + b + ")";
    }
}
