/*
 * Wraps a platform FontRequest in a final field.
 */
package unnamed;

import android.provider.FontRequest;

/** A request for a downloadable font from a font provider. */
public final class LoadRequest {
    public final FontRequest request;

    public LoadRequest(FontRequest request) {
        this.request = request;
    }
}
