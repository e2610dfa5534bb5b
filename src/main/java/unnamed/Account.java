/*
 * A parcelable pair of a status code and a message. CREATOR reads the int and then the string, in
 * the same order writeToParcel writes them, so the two must change together. Equality compares
 * both fields, while the hash uses only the code; this stays consistent because equal accounts
 * always share a code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The result of a connection attempt: a status code, 0 for success, and an optional message. */
public final class Account extends AbstractSafeParcelable {
    /**
     * The shared success value, with code 0 and a null message; any other Account(0, null) equals
     * it.
     */
    public static final Account SUCCESS = new Account(0, null);

    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel parcel) {
            return new Account(parcel.readInt(), parcel.readString());
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public final int statusCode;
    public final String message;

    public Account(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.statusCode);
        parcel.writeString(this.message);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Account)) return false;
        Account other = (Account) o;
        return other.statusCode == this.statusCode && EqualityUtil.equal(other.message, this.message);
    }

    @Override
    public int hashCode() {
        return this.statusCode;
    }

    @Override
    public String toString() {
        return EqualityUtil.toStringHelper(this).add(this.statusCode, "statusCode").add(this.message, "message").toString();
    }
}
