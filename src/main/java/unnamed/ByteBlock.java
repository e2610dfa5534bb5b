/*
 * Wraps an okio ByteString and gives its bytes as UTF-8 text or as a byte array.
 */
package unnamed;

import okio.ByteString;

/** An immutable block of bytes: a delegating class over okio's ByteString. */
public final class ByteBlock {
    public final ByteString bytes;

    public ByteBlock(ByteString bytes) {
        this.bytes = bytes;
    }

    public String utf8() {
        return bytes.utf8();
    }

    /**
     * Returns a new array, so changing it leaves the block as it was.
     */
    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
