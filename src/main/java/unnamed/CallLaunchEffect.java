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
    final Intent a;
    final CallController b;
    final Context c;
    final Function0 d;
    final boolean e;
    final boolean f;
    final ActivityResultLauncher g;
    final String[] h;
    final ComposeState i;

    public CallLaunchEffect(Intent launchIntent, CallController controller, Context context, Function0 onFinish, boolean video,
            boolean granted, ActivityResultLauncher launcher, String[] permissions, ComposeState state, Continuation completion) {
        a = launchIntent;
        b = controller;
        c = context;
        d = onFinish;
        e = video;
        f = granted;
        g = launcher;
        h = permissions;
        i = state;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (Intrinsics.areEqual(a.getAction(), "start")) {
            if (!b.isCallActive()) {
                if (f) {
                    CallIntentHandler.start(b, a, e);
                } else {
                    g.a(h);
                }
            }
        } else if (!b.isCallActive()) {
            d.invoke();
        }
        return Unit.INSTANCE;
    }
}
