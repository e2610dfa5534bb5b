package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Buffered reads of big-endian ints and byte blocks from a source. */
public final class BufferedInput implements Closeable {
    private final BufferedSource source;

    public BufferedInput(Source source) {
        this.source = Okio.buffer(source);
    }

    public int readInt() throws IOException {
        return source.readInt();
    }

    public ByteBlock readChunk(int byteCount) throws IOException {
        return new ByteBlock(source.readByteString(byteCount));
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
