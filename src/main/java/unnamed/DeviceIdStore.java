/*
 * Returns one random UUID per install, kept in the private preferences file named device.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** This device's id: made once, then kept in the app's preferences. */
public final class DeviceIdStore {
    private final SharedPreferences prefs;

    public DeviceIdStore(Context context) {
        this.prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads using this store cannot both see no id and write different
     * ones. commit writes the id before the method returns.
     */
    public synchronized String getOrCreateDeviceId() {
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).commit();
        }
        return id;
    }
}
