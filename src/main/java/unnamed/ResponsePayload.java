/*
 * Wraps an OkHttp ResponseBody and reads it as text, as bytes or as a BufferedInput stream, and
 * also reports its declared length. OkHttp bodies can be consumed only once, so use only one of
 * these reads on each payload.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

/** A response body, read once: as text, as bytes or as a stream. */
public final class ResponsePayload {
    public final ResponseBody body;

    public ResponsePayload(ResponseBody body) {
        this.body = body;
    }

    public String readText() throws IOException {
        return body.string();
    }

    public byte[] readBytes() throws IOException {
        return body.bytes();
    }

    /** The length, or -1 when unknown. */
    public long contentLength() {
        return body.contentLength();
    }

    public BufferedInput bufferedSource() {
        // The stream wraps the body's own source, so reading from it uses up the same bytes that
        // readText or readBytes would read.
        return new BufferedInput(body.source());
    }
}
