/*
 * Identity rests on remote alone: equals and hashCode both go through it, so the descriptor and
 * byte b play no part, and a proxy can serve as a key in a HashMap or set.
 */
package unnamed;

import android.os.IBinder;

/** Client side of a remote IAccountAccessor; two proxies of one binder are the same accessor. */
public final class AccountAccessorProxy extends BinderProxy implements IAccountAccessor {
    public AccountAccessorProxy(IBinder binder, String descriptor, byte b) {
        super(binder, descriptor, b);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccountAccessorProxy && ((AccountAccessorProxy) o).remote.equals(this.remote);
    }

    @Override
    public int hashCode() {
        return this.remote.hashCode();
    }
}
