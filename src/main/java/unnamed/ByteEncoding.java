/*
 * Turns a string into a ByteBlock that holds its UTF-8 bytes.
 */
package unnamed;

import okio.ByteString;

/** Encodes text as bytes. */
public final class ByteEncoding {
    private ByteEncoding() {
    }

    public static ByteBlock utf8(String text) {
        return new ByteBlock(ByteString.encodeUtf8(text));
    }
}
