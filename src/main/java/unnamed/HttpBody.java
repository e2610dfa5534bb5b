/*
 * Forwards content type, length and writing to the RequestBody that delegate() returns, so a
 * subclass can change the source by overriding that one method.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A request body: a thin subtype of OkHttp's RequestBody that writes the body it holds. */
public class HttpBody extends RequestBody {
    protected RequestBody delegate;

    /**
     * Leaves delegate null, so every call throws NullPointerException unless a subclass sets the
     * field or overrides delegate().
     */
    public HttpBody() {
    }

    public HttpBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    protected RequestBody delegate() {
        return delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate().contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate().contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        delegate().writeTo(sink);
    }
}
