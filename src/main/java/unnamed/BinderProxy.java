/*
 * Base for client-side Binder proxies: it holds the remote IBinder and its interface descriptor,
 * and sends synchronous calls through it. A request parcel comes from obtainRequestParcel, already
 * stamped with the descriptor, is filled by the caller and is then passed to transact or
 * transactForResult. Both send methods take ownership of the request and recycle it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final byte $tag;
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor, byte tag) {
        this.$tag = tag;
        this.remote = binder;
        this.descriptor = descriptor;
    }

    public Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        // The interface token goes first so the receiving side can check that the request was
        // meant for this descriptor.
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    @Override
    public final IBinder asBinder() {
        // Every branch returns remote, so $tag does not change the result here.
        switch (this.$tag) {
            case 0:
                return this.remote;
            case 1:
                return this.remote;
            default:
                return this.remote;
        }
    }

    /**
     * Sends the call with flags 0, so it waits for the reply. readException rethrows an error that
     * the remote side wrote into the reply. On success the reply is returned unread, and the
     * caller must read and recycle it.
     */
    public Parcel transactForResult(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } catch (RuntimeException | RemoteException e) {
                // On a runtime or remote error the reply is recycled before rethrowing, because the
                // caller never receives it.
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return reply;
        } catch (Throwable t) {
            // Any throwable, including a checked RemoteException, leaves unchanged through
            // sneakyThrow, so no checked exception has to be declared.
            throw sneakyThrow(t);
        }
    }

    /**
     * Used for calls whose reply carries no data. Both parcels are recycled in finally, after
     * readException has had its chance to rethrow a remote error.
     */
    public void transact(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
