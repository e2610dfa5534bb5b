/*
 * Decodes one safe-parcel object. It validates the object header to learn where the object ends,
 * then reads field headers in a loop and fills an AccountInfoParcelable from the ids it knows.
 * After each field it jumps to the field's start plus its size, so a short read or an unknown
 * field cannot shift the position for the next field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an AccountInfoParcelable back from its safe-parcel fields 1 to 5; unknown fields are skipped. */
public final class AccountInfoCreator implements Parcelable.Creator<AccountInfoParcelable> {
    public final byte kind;

    public AccountInfoCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public AccountInfoParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelWriter.validateObjectHeader(parcel, 20293);
        AccountInfoParcelable info = new AccountInfoParcelable();
        while (parcel.dataPosition() < end) {
            long header = SafeParcelWriter.readHeader(parcel);
            // The upper bits hold the size and the low 16 bits the field id; header 0x40003 is
            // field 3 with 4 bytes.
            int size = (int) (header >>> 16);
            int start = parcel.dataPosition();
            switch ((int) (header & 0xFFFF)) {
                case 1:
                    info.versionCode = parcel.readInt();
                    break;
                case 2:
                    info.accountAccessor = parcel.readStrongBinder();
                    break;
                case 3:
                    info.account = Account.CREATOR.createFromParcel(parcel);
                    break;
                case 4:
                    info.suppressSync = parcel.readInt() != 0;
                    break;
                case 5:
                    info.requireAuth = parcel.readInt() != 0;
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(start + size);
        }
        // A last field whose size runs past end leaves the position beyond it, and the object is
        // rejected.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        return info;
    }

    @Override
    public AccountInfoParcelable[] newArray(int size) {
        return new AccountInfoParcelable[size];
    }
}
