/*
 * Pulls bytes from a blocking InputStream into okio buffers, at most 8192 per read, using a fresh
 * array each time.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/** An okio Source reading an InputStream, checking its time limit before each read. */
public final class StreamSource implements Source {
    public InputStream stream;
    public TimeLimit timeout;

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // A zero-byte request returns before the time limit is checked, so it never throws on an
        // expired limit; stream and timeout must be set before any other read.
        if (byteCount == 0L) {
            return 0L;
        }
        timeout.throwIfReached();
        byte[] chunk = new byte[(int) Math.min(byteCount, 8192L)];
        int read = stream.read(chunk);
        if (read == -1) {
            return -1L;
        }
        sink.write(chunk, 0, read);
        return read;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
