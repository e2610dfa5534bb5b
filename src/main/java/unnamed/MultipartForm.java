/*
 * Lazily turns the boundary, parts and content type into an OkHttp MultipartBody, and caches both
 * the body and its length.
 */
package unnamed;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A multipart body: its boundary, parts and content type ("multipart/...; boundary=..."), written
 * by OkHttp's MultipartBody. contentLength is -1 until it is known.
 */
public final class MultipartForm extends HttpBody {
    public static final ContentType FORM = CommonUtils.parseMediaType("multipart/form-data");

    public ByteBlock boundary;
    public List<FormPart> parts;
    public ContentType contentType;
    public long contentLength = -1L;

    @Override
    protected RequestBody delegate() {
        // Built only once, so boundary, parts and contentType must be set before the first call;
        // later changes are not seen.
        if (delegate == null) {
            MultipartBody.Builder builder = new MultipartBody.Builder(boundary.utf8())
                    .setType(MediaType.get(contentType.type + "/" + contentType.subtype));
            for (FormPart part : parts) {
                builder.addPart(part.part);
            }
            delegate = builder.build();
        }
        return delegate;
    }

    @Override
    public long contentLength() throws java.io.IOException {
        if (contentLength == -1L) {
            // OkHttp reports -1 when any part's length is unknown. That leaves the cache unset, so
            // each call asks again.
            contentLength = delegate().contentLength();
        }
        return contentLength;
    }
}
