/*
 * Passes the outcome of a client connection attempt to the reporter held by that client. Success
 * reports the fixed Account.SUCCESS value, and failure reports the Account it is given.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionCallback extends ClientCallback {
    /**
     * The client is kept in this field as well as passed to super, so both callbacks can reach
     * client.reporter directly.
     */
    public final com.google.android.gms.common.internal.BaseGmsClient client;
    public ConnectionCallback(com.google.android.gms.common.internal.BaseGmsClient client, int status, Bundle bundle) {
        super(client, status, bundle);
        this.client = client;
    }

    @Override
    public final boolean onSuccess() {
        this.client.reporter.report(Account.SUCCESS);
        return true;
    }

    @Override
    public final void onFailure(Account account) {
        this.client.reporter.report(account);
        System.currentTimeMillis();
    }
}
