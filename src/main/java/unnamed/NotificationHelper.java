package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The app's notifications, over Android's NotificationManager. */
public final class NotificationHelper {
    private final NotificationManager manager;

    private NotificationHelper(NotificationManager manager) {
        this.manager = manager;
    }

    public static NotificationHelper from(Context context) {
        return new NotificationHelper((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
