/*
 * Adapts a socket's input to okio's Source by forwarding every call to the source okio builds for
 * that socket; the socket is kept only so toString can name it.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/** The reading side of a java.net.Socket, over okio's socket source with its timeout. */
public final class SocketSource implements Source {
    private final Socket socket;
    private final Source delegate;

    public SocketSource(Socket socket) throws IOException {
        this.socket = socket;
        this.delegate = Okio.source(socket);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Returns the number of bytes moved into sink, or -1 once the peer has closed its side.
        return delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public String toString() {
        return "source(" + socket + ")";
    }
}
