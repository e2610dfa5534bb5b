/*
 * Reads status, success and body once, at construction, and exposes each under two names that
 * point at the same values; close closes the OkHttp Response and, with it, the body stream.
 */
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
    /** The same three under the names the updater reads. */
    public final int code;
    public final boolean successful;
    public final ResponsePayload body;

    public HttpResponse(Response response) {
        this.response = response;
        // isSuccessful is OkHttp's 200 to 299 check, so a 304 counts as not succeeded.
        this.statusCode = response.code();
        this.succeeded = response.isSuccessful();
        this.payload = new ResponsePayload(response.body());
        this.code = statusCode;
        this.successful = succeeded;
        this.body = payload;
    }

    @Override
    public void close() {
        response.close();
    }
}
