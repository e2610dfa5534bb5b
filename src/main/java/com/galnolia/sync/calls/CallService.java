/*
 * Keeps a call in the foreground. A start without the stop action reads the controller's current
 * call state and posts notification 10, or replaces it on a later start. That notification carries
 * the peer's name, a text chosen from incoming and video, a tap and full-screen intent to
 * CallActivity, and a Hang up action. A stop start only tells the controller to stop; the
 * notification stays until onDestroy removes it.
 */
package com.galnolia.sync.calls;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CallController;
import unnamed.CallState;
import unnamed.CallUiState;
import unnamed.SessionController;

/**
 * The foreground service of a call: while a call is on it keeps the app running with the call's
 * notification (id 10, naming the peer, opening the call screen); the notification's "Hang up"
 * starts it with the action "stop", which hangs up through the controller.
 */
public final class CallService extends Service {
    public static final String ACTION_STOP = "stop";
    /**
     * The channel is created again on every start; for an existing channel Android ignores this
     * apart from updating its name.
     */
    static final String CHANNEL = "calls";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CallController controller = SessionController.callController();
        // A null intent is treated as a normal start.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            controller.dispatchStop();
            // Returns without posting or changing any notification.
            return START_NOT_STICKY;
        }
        // The cast expects the state flow to hold a CallUiState; its state, video and peerName
        // fill the notification.
        CallUiState state = (CallUiState) controller.callState.getValue();
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Calls", NotificationManager.IMPORTANCE_HIGH));
        // Request code 0 with the stop action, so repeated starts reuse the same PendingIntent.
        PendingIntent hangUp = PendingIntent.getService(this, 0,
                new Intent(this, CallService.class).setAction(ACTION_STOP), PendingIntent.FLAG_IMMUTABLE);
        // The call screen opens from the notification, and over the lock screen as a call rings in.
        PendingIntent screen = PendingIntent.getActivity(this, 0, new Intent(this, CallActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        // INCOMING with video gives "Incoming video call", and any other state without video gives
        // "Voice call".
        String text = state.state == CallState.INCOMING
                ? (state.video ? "Incoming video call" : "Incoming call")
                : (state.video ? "Video call" : "Voice call");
        // Ongoing, so the user cannot swipe it away; CATEGORY_CALL together with the full-screen
        // intent lets the system open the call screen directly while the device is locked.
        Notification notification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.sym_action_call)
                .setContentTitle(state.peerName)
                .setContentText(text)
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(true)
                .setContentIntent(screen)
                .setFullScreenIntent(screen, true)
                .addAction(new Notification.Action.Builder(null, "Hang up", hangUp).build())
                .build();
        // Calling again with the same id updates the shown notification rather than adding a
        // second one.
        startForeground(10, notification);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // STOP_FOREGROUND_REMOVE also cancels the notification.
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }
}
