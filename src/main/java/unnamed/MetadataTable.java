/*
 * Reads a FlatBuffers table in place. offsetOf finds a field through the vtable, vectorStart
 * follows a field's offset to a vector, and table follows a vector element to a nested table.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A flatbuffers table: a position in a buffer, read through its vtable. */
public final class MetadataTable {
    public ByteBuffer buffer;
    public int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The offset of the field at vtableOffset from the table start, or 0 when absent. */
    public int offsetOf(int vtableOffset) {
        // The table's first int is a signed distance back to its vtable: position 100 holding 12
        // puts the vtable at 88.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its size in bytes, and a slot past that size means the field
        // is absent. With size 8 at 88, vtableOffset 4 reads the short at 92.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** The start of the vector field at vtableOffset (its length word), or 0 when absent. */
    public int vectorStart(int vtableOffset) {
        int offset = offsetOf(vtableOffset);
        if (offset == 0) {
            return 0;
        }
        int vectorPosition = offset + position;
        // The stored offset counts from its own position, so it is added to vectorPosition.
        return buffer.getInt(vectorPosition) + vectorPosition;
    }

    /** Element index of the table vector at vtableOffset. */
    public MetadataTable table(int vtableOffset, int index) {
        // Skips the 4-byte length; each element is then a 4-byte offset from itself. For a vector
        // at 200, index 2 reads position 212, and if that holds 40, the table is at 252.
        int element = vectorStart(vtableOffset) + 4 + index * 4;
        return new MetadataTable(buffer, element + buffer.getInt(element));
    }
}
