/*
 * Parcelable creator for SearchViewSavedState. Both read paths build the state from the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a SearchViewSavedState back with the given class loader. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SearchViewSavedState> {
    public final byte kind;

    public SavedStateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public SearchViewSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SearchViewSavedState(source, loader);
    }

    @Override
    public SearchViewSavedState createFromParcel(Parcel source) {
        // The plain form passes a null loader, which leaves the choice of class loader to
        // SearchViewSavedState.
        return new SearchViewSavedState(source, null);
    }

    @Override
    public SearchViewSavedState[] newArray(int size) {
        return new SearchViewSavedState[size];
    }
}
