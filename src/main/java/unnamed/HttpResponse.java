package unnamed;

import java.io.Closeable;

import okhttp3.Response;

/**
 * An HTTP response: a delegating class over OkHttp's Response. Closing it closes the body.
 */
public final class HttpResponse implements Closeable {
    public final Response response;
    public final int statusCode;
    /** True for a 2xx status. */
    public final boolean succeeded;
    public final ResponsePayload payload;

    public HttpResponse(Response response) {
        this.response = response;
        this.statusCode = response.code();
        this.succeeded = response.isSuccessful();
        this.payload = new ResponsePayload(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
