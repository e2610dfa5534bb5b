/*
 * Fixes describeContents at 0, declaring no file descriptors, so subclasses need only write their
 * fields and supply a creator.
 */
package unnamed;

import android.os.Parcelable;

/** Base of the play-services parcelables. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
