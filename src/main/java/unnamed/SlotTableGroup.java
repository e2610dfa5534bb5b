/*
 * An immutable group record compared by value.
 */
package unnamed;

/** One group of a slot table walk: its start and its key (null: none). */
public final class SlotTableGroup {
    public final int start;
    public final Object data;
    public final Integer key;

    public SlotTableGroup(int start, Object data, Integer key) {
        this.start = start;
        this.data = data;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        // Equality checks start, key and data, while the hash uses only start and key, so equal
        // groups always hash alike.
        return other instanceof SlotTableGroup && ((SlotTableGroup) other).start == start && java.util.Objects.equals(((SlotTableGroup) other).key, key)
                && java.util.Objects.equals(((SlotTableGroup) other).data, data);
    }

    @Override
    public int hashCode() {
        // Start 2 with key 7 hashes to 2 × 31 + 7 = 69; a null key adds 0.
        return start * 31 + java.util.Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return "Group(" + start + ", " + key + ")";
    }
}
