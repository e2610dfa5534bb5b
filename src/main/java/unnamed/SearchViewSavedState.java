/*
 * Extends the base saved state with the search view's iconified flag, which is written after the
 * superclass data and read back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends SavedStateBase {

  public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new SavedStateCreator((byte) 2);

  public boolean isIconified;

  public SearchViewSavedState(Parcel parcel, ClassLoader loader) {
    super(parcel, loader);
    // readValue returns a boxed Boolean here because writeToParcel stored one with writeValue.
    this.isIconified = ((Boolean) parcel.readValue(null)).booleanValue();
  }

  @Override
  public final String toString() {
    return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.isIconified + "}";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeValue(Boolean.valueOf(this.isIconified));
  }

  /**
   * Here isIconified keeps its default of false until it is assigned.
   */
  public SearchViewSavedState(Parcelable parcelable) {
    super(parcelable);
  }
}
