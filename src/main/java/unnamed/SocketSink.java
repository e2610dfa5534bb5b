/*
 * Adapts a socket's output to okio's Sink by forwarding every call to the sink okio builds for
 * that socket; the socket itself is kept only so toString can name it.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

/** The writing side of a java.net.Socket, over okio's socket sink with its timeout. */
public final class SocketSink implements Sink {
    private final Socket socket;
    private final Sink delegate;

    public SocketSink(Socket socket) throws IOException {
        this.socket = socket;
        this.delegate = Okio.sink(socket);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        // Closing the delegate closes the socket's output stream, and with it the whole socket, so
        // the reading side ends too.
        delegate.close();
    }

    @Override
    public String toString() {
        return "sink(" + socket + ")";
    }
}
