/*
 * Abstract result holder whose deliver routes a status code to the subclass's onSuccess or
 * onFailure.
 */
package unnamed;

import android.os.Bundle;

/**
 * The answer to a client's bind request: status 0 is success (onSuccess; false there is failure 8),
 * any other status a failure with that code.
 */
public abstract class ClientCallback {
    public final Object owner;
    public final int statusCode;
    public final Bundle resolution;

    public ClientCallback(Object owner, int statusCode, Bundle resolution) {
        this.owner = owner;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract boolean onSuccess();

    public abstract void onFailure(Account account);

    public final void deliver() {
        if (this.statusCode == 0) {
            if (!onSuccess()) {
                onFailure(new Account(8, null));
            }
        } else {
            // Example: status 7 with a resolution whose "message" is "x" gives Account(7, "x");
            // with no resolution, or without that key, the message is null.
            onFailure(new Account(this.statusCode, this.resolution != null ? this.resolution.getString("message") : null));
        }
    }
}
