/*
 * Opens an image file's EXIF data once, at construction, and answers integer tag lookups from it.
 */
package unnamed;

import android.media.ExifInterface;
import java.io.IOException;

/** Reads the EXIF tags of an image file, over Android's ExifInterface. */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    /** The tag's int value, or defaultValue when it is missing or not a number. */
    public int getAttributeInt(int defaultValue, String tag) {
        // The argument order is swapped relative to ExifInterface.getAttributeInt, which takes the
        // tag first.
        return exif.getAttributeInt(tag, defaultValue);
    }
}
