/*
 * Wraps an OkHttp MediaType, copying its type and subtype into fields once at construction;
 * toString returns whatever MediaType prints.
 */
package unnamed;

import okhttp3.MediaType;

/** A media type such as "image/jpeg": a delegating class over OkHttp's MediaType. */
public final class ContentType {
    public final MediaType mediaType;
    public final String type;
    public final String subtype;

    public ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
        this.type = mediaType.type();
        this.subtype = mediaType.subtype();
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
