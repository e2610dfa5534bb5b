package unnamed;

import android.os.IInterface;

/** The interface of a remote account accessor ("com.google.android.gms.common.internal.IAccountAccessor"). */
public interface IAccountAccessor extends IInterface {
}
