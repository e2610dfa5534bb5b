/*
 * Pairs a photo file with its thumbnail file; both start null.
 */
package unnamed;

import java.io.File;

/** A photo prepared for upload and its thumbnail. */
public final class PhotoResult {
    public File photo;
    public File thumbnail;
}
