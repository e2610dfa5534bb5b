/*
 * Posts and removes the app's notifications through the system NotificationManager, which is
 * fetched once in from. message posts a chat notification whose tap opens the main activity with
 * the conversation passed under the extra "conv". cancel removes a notification by id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galnolia.sync.ui.MainActivity;

/** The app's notifications, over Android's NotificationManager. */
public final class NotificationHelper {
    private final NotificationManager manager;

    private NotificationHelper(NotificationManager manager) {
        this.manager = manager;
    }

    public static NotificationHelper from(Context context) {
        return new NotificationHelper((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Posts notification 2 on the messages channel: the message's text, a tap opening its conversation. */
    public void message(Context context, String conversation, String text) {
        // Created on every post so the channel exists before notify; creating a channel that
        // already exists is allowed.
        manager.createNotificationChannel(new NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(context, MainActivity.class).putExtra("conv", conversation)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap opens the latest conversation.
        PendingIntent tap = PendingIntent.getActivity(context, 2, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 2 makes each new message replace the previous notification, and cancel(2)
        // removes it.
        manager.notify(2, new Notification.Builder(context, "messages")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentText(text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
