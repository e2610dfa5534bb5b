/*
 * Wraps one decoded Bitmap, fixed at construction, which the cache and the UI nodes read.
 */
package unnamed;

import android.graphics.Bitmap;

/** A decoded image shown by the UI. */
public final class ImageResource {
    public final Bitmap bitmap;

    public ImageResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
