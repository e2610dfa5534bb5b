/*
 * Reads from an okio Source through one buffer. readInt, readChunk and the InputStream view all
 * drain that same buffer, so reads made through them interleave in order.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Buffered reads from a source: big-endian ints, byte blocks, or as an InputStream. */
public final class BufferedInput implements Closeable {
    private final BufferedSource source;

    public BufferedInput(Source source) {
        this.source = Okio.buffer(source);
    }

    public int readInt() throws IOException {
        // Reads four bytes as a big-endian int; okio throws EOFException if fewer remain.
        return source.readInt();
    }

    public ByteBlock readChunk(int byteCount) throws IOException {
        return new ByteBlock(source.readByteString(byteCount));
    }

    public InputStream asInputStream() {
        return source.inputStream();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
