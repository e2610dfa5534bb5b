/*
 * Open-addressing set of primitive longs: keys live in slots, and each slot has one control byte
 * in control, eight packed into each long. initialize fills control with 0x80 bytes and writes
 * 0xFF at index capacity as an end marker, and bytes below 128 mark occupied slots. contains and
 * findInsertSlot read eight control bytes at a time and jump between groups with the same growing
 * stride. equals, hashCode and toString walk the control words group by group and read slots only
 * under occupied bytes.
 */
package unnamed;

import java.util.Arrays;

public final class LongSet {
    public long[] control;
    public int growthLeft;
    public int capacity;
    public int size;
    public long[] slots;

    public LongSet(int requested) {
        this.control = GroupSizing.EMPTY_GROUP;
        this.slots = EmptySlots.EMPTY;
        if (requested < 0) {
            Assertions.fail("Capacity must be a positive value.");
            // throw null raises NullPointerException, so construction still stops if
            // Assertions.fail returns normally.
            throw null;
        }
        this.initialize(GroupSizing.capacityFor(requested));
    }

    public final boolean contains(long key) {
        // The low 7 bits of this mixed hash become the tag matched against control bytes, and the
        // higher bits pick the starting position.
        int hash = Long.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int target = hash & 127;
        int capacity = this.capacity;
        int position = (hash >>> 7) & capacity;
        int stride = 0;
        while (true) {
            long[] control = this.control;
            int group = position >> 3;
            int shift = (position & 7) << 3;
            // Reads the eight control bytes starting at position, even across two words. The mask
            // is zero when shift is 0, because Java treats a long shift of 64 as 0 and would
            // otherwise OR in the whole next word. Example: position 13 gives group 1 and shift
            // 40, so the top 3 bytes of word 1 join the low 5 bytes of word 2.
            long g = control[group] >>> shift | control[group + 1] << (64 - shift) & (-(long) shift) >> 63;
            long match = target * 72340172838076673L ^ g;
            // Flags each zero byte of match, which is each tag match; a borrow can also flag the
            // byte above a real match, and the slots comparison below rejects it.
            long matches = ~match & match - 72340172838076673L & -9187201950435737472L;
            while (true) {
                int index;
                if (matches != 0L) {
                    // Trailing zeros divided by 8 give the byte offset: a lowest flag at bit 23
                    // means slot (position + 2) & capacity.
                    index = ((Long.numberOfTrailingZeros(matches) >> 3) + position) & capacity;
                    if (this.slots[index] != key) {
                        matches &= (matches - 1);
                        continue;
                    }
                } else {
                    // an empty slot in this group ends the probe
                    if ((g & ~g << 6 & -9187201950435737472L) == 0L) {
                        // Increments of 8, 16, 24 place later groups at offsets 8, 24, 48 from the
                        // first.
                        stride += 8;
                        position = (position + stride) & capacity;
                        break;
                    }
                    // A group byte with the high bit set and bit 1 clear, such as the 0x80 fill,
                    // ends the search as a miss; the 0xFF marker does not.
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Returns the first slot, from hash's position onward, whose byte has the high bit set and bit 0
     * clear. That accepts 0x80 and never the 0xFF sentinel, and it follows the same stride
     * sequence as contains.
     */
    public final int findInsertSlot(int hash) {
        int position = hash & this.capacity;
        int stride = 0;
        while (true) {
            long g = this.control[position >> 3] >>> ((position & 7) << 3) | this.control[(position >> 3) + 1] << (64 - ((position & 7) << 3)) & (-((position & 7) << 3)) >> 63;
            long empty = g & ~(g << 7) & -9187201950435737472L;
            if (empty != 0L) {
                return (position + (Long.numberOfTrailingZeros(empty) >> 3)) & this.capacity;
            }
            stride += 8;
            position = (position + stride) & this.capacity;
        }
    }

    public final void initialize(int requestedCapacity) {
        int capacity = requestedCapacity > 0 ? Math.max(7, GroupSizing.roundUpPow2(requestedCapacity)) : 0;
        this.capacity = capacity;
        // Capacity 7 gives 2 words and capacity 15 gives 3, so the marker byte at index capacity
        // fits in the array.
        var ctrl = capacity == 0 ? GroupSizing.EMPTY_GROUP : new long[(((capacity + 15) & (-8)) >> 3)];
        if (capacity != 0) {
            Arrays.fill(ctrl, 0, ctrl.length, -9187201950435737472L);
        }

        this.control = ctrl;
        long[] grp = this.control;
        long maskSlot = 255L << ((this.capacity & 7) << 3);
        grp[this.capacity >> 3] = grp[this.capacity >> 3] & ~maskSlot | maskSlot;
        // size is still 0 when the constructor calls this, so growthLeft starts at the full limit.
        this.growthLeft = GroupSizing.growthLimit(this.capacity) - this.size;
        this.slots = new long[this.capacity];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LongSet)) return false;
        var that = (LongSet) other;
        // With equal sizes, finding every element of this in other proves the sets are equal, so
        // no reverse check is needed.
        if (that.size != this.size) return false;
        final var slots = this.slots;
        final var ctrl = this.control;
        final var last = ctrl.length - 2; // index of last group
        for (int i = 0; i <= last; i++) {
            var g = ctrl[i];
            final var mask = g & ~(g << 7) & -9187201950435737472L;
            if (mask != -9187201950435737472L) {
                final var base = (i << 3);
                // n is 7 for the last group, where i - last is 0, and 8 for every group before it,
                // which skips the 0xFF marker; capacity 15 checks 8 + 7 bytes.
                final var n = 8 - (~(i - last) >>> 31);
                for (int k = 0; k < n; k++) {
                    if ((g & 255L) < 128L) {
                        long v = slots[base + k];
                        if (!that.contains(v)) return false;
                    }
                    g >>= 8;
                }
                if (n != 8) return true;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A wrapping sum of Long.hashCode over the elements, so slot order does not matter and
        // equal sets get equal results.
        int result = 0;
        final var slots = this.slots;
        final var ctrl = this.control;
        final var last = ctrl.length - 2; // index of last group
        for (int i = 0; i <= last; i++) {
            var g = ctrl[i];
            final var mask = g & ~(g << 7) & -9187201950435737472L;
            if (mask != -9187201950435737472L) {
                final var base = (i << 3);
                final var n = 8 - (~(i - last) >>> 31);
                for (int k = 0; k < n; k++) {
                    if ((g & 255L) < 128L) {
                        long v = slots[base + k];
                        result += Long.hashCode(v);
                    }
                    g >>= 8;
                }
                if (n != 8) return result;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        // Elements appear in slot order, for example "[1, 2]", and an empty set gives "[]".
        StringBuilder sb = new StringBuilder("[");
        int count = 0;
        final var slots = this.slots;
        final var ctrl = this.control;
        final var last = ctrl.length - 2; // index of last group
        for (int i = 0; i <= last; i++) {
            var g = ctrl[i];
            final var mask = g & ~(g << 7) & -9187201950435737472L;
            if (mask != -9187201950435737472L) {
                final var base = (i << 3);
                final var n = 8 - (~(i - last) >>> 31);
                for (int k = 0; k < n; k++) {
                    if ((g & 255L) < 128L) {
                        long v = slots[base + k];
                        if (count == -1) {
                            sb.append("...");
                            return sb.toString();
                        }
                        if (count != 0) {
                            sb.append(", ");
                        }
                        sb.append(v);
                        count++;
                    }
                    g >>= 8;
                }
                if (n != 8) break;
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
