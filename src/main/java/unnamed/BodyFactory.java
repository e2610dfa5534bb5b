/*
 * Wraps OkHttp request bodies in HttpBody, built from a string or a byte array; a null ContentType
 * gives a body with no media type.
 */
package unnamed;

import okhttp3.RequestBody;

/** Makes request bodies from text (UTF-8 unless the type names a charset) or bytes. */
public final class BodyFactory {
    private BodyFactory() {
    }

    public static HttpBody fromText(String text, ContentType type) {
        return new HttpBody(RequestBody.create(text, type == null ? null : type.mediaType));
    }

    public static HttpBody fromBytes(byte[] bytes, ContentType type) {
        return new HttpBody(RequestBody.create(bytes, type == null ? null : type.mediaType));
    }
}
