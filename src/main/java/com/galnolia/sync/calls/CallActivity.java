/*
 * Shows the call screen for whatever intent the activity received last. onCreate sets up the
 * session controller and renders the launch intent. onNewIntent stores the new intent and renders
 * again, so an intent delivered to the running instance redraws its screen. Permission results go
 * first to the launcher registry, and only codes it does not own reach the default handling.
 */
package com.galnolia.sync.calls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.CallScreenKt;
import unnamed.ComponentActivityKt;
import unnamed.SessionController;
import unnamed.ActivityResultLauncher;
import unnamed.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Hosts the call screen, over the lock screen too: for an outgoing call its intent has the action
 * "start" with the peer's id and name and the "video" flag; any other intent shows the call going
 * on (an incoming one). The screen's onFinish finishes the activity.
 */
public final class CallActivity extends Activity {
    public static final String ACTION_START = "start";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_PEER_ID = "peerId";
    public static final String EXTRA_PEER_NAME = "peerName";

    /**
     * A single instance shared by every render, so each composition gets the same callback; it
     * returns Unit.INSTANCE because a Kotlin () -> Unit lambda called from Java must return it.
     */
    private final Function0 onFinish = () -> {
        finish();
        return Unit.INSTANCE;
    };

    /** The intent that places a call to the peer. */
    public static Intent startIntent(Context context, long peerId, String peerName, boolean video) {
        // peerId goes in as a long extra and video as a boolean, so readers have to use
        // getLongExtra and getBooleanExtra to see them.
        return new Intent(context, CallActivity.class).setAction(ACTION_START).putExtra(EXTRA_PEER_ID, peerId)
                .putExtra(EXTRA_PEER_NAME, peerName).putExtra(EXTRA_VIDEO, video);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionController.init(this);
        show(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // From now on getIntent returns this intent rather than the launch one.
        setIntent(intent);
        show(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes issued by ActivityResultLauncher.launch are consumed there; any other code goes to
        // the framework handler.
        if (!ActivityResultLauncher.dispatch(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void show(Intent intent) {
        // Each call passes a new composable lambda that captures the given intent.
        ComponentActivityKt.setContent(this, (Function2) (composer, changed) -> {
            CallScreenKt.CallScreen(intent, onFinish, (ComposerImpl) composer, 0);
            return Unit.INSTANCE;
        });
    }
}
