package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.a;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    /** Doubles an int (code 1) or answers with a SecurityException (code 2). */
    static final class Remote extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            if (code == 2) {
                reply.writeException(new SecurityException("denied"));
            } else {
                reply.writeNoException();
                reply.writeInt(data.readInt() * 2);
            }
            return true;
        }
    }

    @Test
    public void accountInfoRoundTripsThroughItsCreator() {
        Binder binder = new Binder();
        AccountAccessor local = () -> binder;
        binder.attachInterface(local, DESCRIPTOR);
        AccountInfoParcelable info = new AccountInfoParcelable();
        info.versionCode = 2;
        info.accountAccessor = binder;
        info.account = new Account(7, "resolve");
        info.suppressSync = true;
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AccountInfoParcelable read = AccountInfoParcelable.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, read.versionCode);
        assertTrue(read.suppressSync);
        assertFalse(read.requireAuth);
        assertEquals(info.account, read.account);
        assertEquals(info, read);
        read.account = Account.SUCCESS;
        assertNotEquals(info, read);
        AccountInfoParcelable remote = new AccountInfoParcelable();
        remote.account = Account.SUCCESS;
        remote.accountAccessor = new Remote();
        AccountInfoParcelable none = new AccountInfoParcelable();
        none.account = Account.SUCCESS;
        assertNotEquals(remote, none);
        AccountInfoParcelable same = new AccountInfoParcelable();
        same.account = Account.SUCCESS;
        same.accountAccessor = remote.accountAccessor;
        assertEquals(remote, same);
    }

    @Test
    public void binderProxyTransactsAndRethrowsRemoteExceptions() {
        AccountAccessorProxy proxy = new AccountAccessorProxy(new Remote(), DESCRIPTOR, (byte) 1);
        Parcel request = proxy.obtainRequestParcel();
        request.writeInt(21);
        Parcel reply = proxy.transactForResult(request, 1);
        assertEquals(42, reply.readInt());
        reply.recycle();
        try {
            proxy.transactForResult(proxy.obtainRequestParcel(), 2);
            fail();
        } catch (SecurityException e) {
            assertEquals("denied", e.getMessage());
        }
        assertThrows(SecurityException.class, () -> proxy.transact(proxy.obtainRequestParcel(), 2));
    }

    @Test
    public void connectionCallbackReportsToTheClient() {
        List<Account> reported = new ArrayList<>();
        a client = new a(reported::add);
        new ConnectionCallback(client, 0, null).deliver();
        new ConnectionCallback(client, 7, null).deliver();
        assertEquals(Account.SUCCESS, reported.get(0));
        assertEquals(7, reported.get(1).statusCode);
        FeatureKey x = new FeatureKey();
        x.key = new Key2("maps");
        FeatureKey y = new FeatureKey();
        y.key = new Key2("maps");
        assertEquals(x, y);
        assertEquals(x.hashCode(), y.hashCode());
        assertEquals("FeatureKey{key=maps, feature=null}", x.toString());
        y.feature = new Feature("tiles", 1);
        assertNotEquals(x, y);
    }
}
