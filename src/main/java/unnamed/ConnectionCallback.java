package unnamed;

import android.os.Bundle;

public final class ConnectionCallback extends ClientCallback {
    public final com.google.android.gms.common.internal.a client;
    public ConnectionCallback(com.google.android.gms.common.internal.a client, int status, Bundle bundle) {
        super(client, status, bundle);
        this.client = client;
    }

    @Override
    public final boolean onSuccess() {
        // Success is reported with the fixed Account.SUCCESS value. A failure forwards whatever
        // account it was given.
        this.client.i.d(Account.SUCCESS);
        return true;
    }

    @Override
    public final void onFailure(Account account) {
        this.client.i.d(account);
        System.currentTimeMillis();
    }
}
