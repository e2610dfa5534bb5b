/*
 * Writes and reads the safe-parcel header format. When a body's size is not known in advance,
 * beginObjectHeader writes a long-form marker and a zero placeholder and returns the start offset;
 * the caller then writes the body, and finishObjectHeader seeks back to fill in the size.
 * writeHeader picks the short or long form from a size that is already known. readHeader and
 * validateObjectHeader decode either form on the reading side.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The safe-parcel format: an object header, then fields, each an int holding its id (low 16 bits)
 * and size (high 16 bits, or 0xFFFF with the size in the next int).
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Writes the object header with a size to be filled in; returns where its data starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // All ones in the high 16 bits mark the long form, so the size is read from the following
        // int.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the data size of the object or field whose data started at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size placeholder is the int just before start. For example, start 108 and end 140
        // write 32 at offset 104, and the position is then restored to 140.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // 0xFFFF is reserved as the long-form marker, so any size of 0xFFFF or more needs the
        // extra int.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            // For example, id 3 with size 8 packs as 0x00080003.
            parcel.writeInt((size << 16) | id);
        }
    }

    /** A null binder is left out. */
    public static void writeIBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) return;
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }

    /** A null parcelable is left out. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /** Reads a field or object header: the id in the low 16 bits of the result, the size above. */
    public static long readHeader(Parcel parcel) {
        int header = parcel.readInt();
        // The unsigned shift keeps the short-form size in 0..0xFFFE without sign extension.
        int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
        // The size is shifted into a long above the 16-bit id, so a full int long-form size fits
        // without overlapping the id.
        return ((long) size << 16) | (header & 0xFFFF);
    }

    /** Checks the object header and returns the position where the object's data ends. */
    public static int validateObjectHeader(Parcel parcel, int id) {
        long header = readHeader(parcel);
        if ((header & 0xFFFF) != id) {
            throw new IllegalArgumentException("Expected object header " + id + ", got " + (header & 0xFFFF));
        }
        // Casting header >>> 16 back to int recovers the size as it was read.
        int end = parcel.dataPosition() + (int) (header >>> 16);
        // A negative size puts end before the current position, and a size past the data end is
        // also rejected, so the returned end always lies within the parcel's data.
        if (end < parcel.dataPosition() || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + parcel.dataPosition() + " end=" + end);
        }
        return end;
    }
}
