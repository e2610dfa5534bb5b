/*
 * The call screen's effect for its launch intent. For "start" with no call active, it places the
 * call at once if the permissions were granted, or else launches the permission request. Any other
 * action finishes the screen unless a call is active.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The call screen's launch effect, run for each launch intent: a "start" intent places its call
 * when the permissions are granted, else asks for them (the result goes to CallIntentHandler);
 * any other intent with no call going on finishes the screen.
 */
public final class CallLaunchEffect implements Function2 {
    final Intent intent;
    final CallController controller;
    final Context context;
    final Function0 onFinish;
    final boolean video;
    /**
     * Captured at construction; invoke does not check the permissions again.
     */
    final boolean granted;
    final ActivityResultLauncher launcher;
    final String[] permissions;
    final State state;

    public CallLaunchEffect(Intent launchIntent, CallController controller, Context context, Function0 onFinish, boolean video,
            boolean granted, ActivityResultLauncher launcher, String[] permissions, State state, Continuation completion) {
        intent = launchIntent;
        this.controller = controller;
        this.context = context;
        this.onFinish = onFinish;
        this.video = video;
        this.granted = granted;
        this.launcher = launcher;
        this.permissions = permissions;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A "start" intent while a call is active does nothing, so an existing call is never
        // replaced.
        if (Intrinsics.areEqual(intent.getAction(), "start")) {
            if (!controller.isCallActive()) {
                if (granted) {
                    CallIntentHandler.start(controller, intent, video);
                } else {
                    launcher.launch(permissions);
                }
            }
        } else if (!controller.isCallActive()) {
            onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}
