/*
 * Carries an account, an optional account-accessor binder, a version code and two flags across a
 * Parcel. writeToParcel emits them as numbered fields 1 to 5 inside one object header, and CREATOR
 * rebuilds instances. equals compares only the account and the accessor, viewed as an
 * IAccountAccessor interface rather than as a raw binder, so the version code and both flags never
 * affect equality.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfoParcelable extends AbstractSafeParcelable {

  public static final Parcelable.Creator<AccountInfoParcelable> CREATOR = new AccountInfoCreator((byte) 24);

  public IBinder accountAccessor;

  public Account account;

  public boolean suppressSync;

  public int versionCode;

  public boolean requireAuth;

  @Override
  public final boolean equals(Object o) {
    if (o != null) {
      if (this != o) {
        if (!(o instanceof AccountInfoParcelable)) {
          return false;
        }
        AccountInfoParcelable other = (AccountInfoParcelable) o;
        if (!this.account.equals(other.account)) {
          return false;
        }
        IBinder binder = this.accountAccessor;
        IAccountAccessor accessor = null;
        if (binder == null) {
          accessor = null;
        } else {
          int marker = Constants.marker;
          // queryLocalInterface yields the in-process implementation when the binder is local,
          // otherwise the binder is wrapped in a proxy under the same descriptor, so both sides
          // reach the comparison in the same form.
          IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
          accessor = iface instanceof IAccountAccessor
            ? (IAccountAccessor) iface
            : (IAccountAccessor) new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 1);
        }
        IBinder binder2 = other.accountAccessor;
        IAccountAccessor accessor2 = null;
        if (binder2 == null) {
          accessor2 = null;
        } else {
          int marker2 = Constants.marker;
          IInterface iface2 = binder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
          accessor2 = iface2 instanceof IAccountAccessor
            ? (IAccountAccessor) iface2
            : (IAccountAccessor) new AccountAccessorProxy(binder2, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 1);
        }
        if (!EqualityUtil.equal(accessor, accessor2)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned position must be handed to finishObjectHeader at the end, which closes the
    // header around every field written in between.
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    int versionCode = this.versionCode;
    SafeParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(versionCode);
    SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessor);
    SafeParcelWriter.writeParcelable(parcel, 3, (Parcelable) this.account, flags);
    // Booleans go out as 1 or 0 ints, each behind a field header with a 4-byte length, the same
    // way the version code is written.
    int suppressSyncInt = this.suppressSync ? 1 : 0;
    SafeParcelWriter.writeHeader(parcel, 4, 4);
    parcel.writeInt(suppressSyncInt);
    int requireAuthInt = this.requireAuth ? 1 : 0;
    SafeParcelWriter.writeHeader(parcel, 5, 4);
    parcel.writeInt(requireAuthInt);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
}
