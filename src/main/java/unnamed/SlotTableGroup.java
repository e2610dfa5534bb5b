package unnamed;

/** One group of a slot table walk: a its start, b its key (null: none). */
public final class SlotTableGroup {
    public final int a;
    public final Object data;
    public final Integer b;

    public SlotTableGroup(int start, Object data, Integer key) {
        this.a = start;
        this.data = data;
        this.b = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SlotTableGroup && ((SlotTableGroup) other).a == a && java.util.Objects.equals(((SlotTableGroup) other).b, b)
                && java.util.Objects.equals(((SlotTableGroup) other).data, data);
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
