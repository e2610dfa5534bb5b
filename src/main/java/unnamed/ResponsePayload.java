package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSource;

/** A response body, read once as text or as bytes. */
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

    public long contentLength() {
        return body.contentLength();
    }

    public BufferedSource bufferedSource() {
        return body.source();
    }
}
