/*
 * Routes permission and camera results back to callbacks through a static table of pending
 * launches. launch finds the activity behind the context, takes the next request code from a
 * shared counter, files itself under that code, then asks. dispatch or dispatchResult removes the
 * entry and invokes callback, so each launch is answered once and an unknown code returns false.
 * callback must be set before the answer arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for ActivityResultLauncher over Android's permission request: launching asks the
 * composition's activity with Activity.requestPermissions under a request code of its own; the
 * activity hands its onRequestPermissionsResult to {@link #dispatch}, which gives the contract's
 * result to the launcher's callback. A TakePicture launcher starts the camera app for a result
 * instead, which the activity hands to {@link #dispatchResult}.
 */
public final class ActivityResultLauncher {
    /**
     * Shared by all launchers; synchronizing on this map guards both the map and nextCode.
     */
    private static final HashMap<Integer, ActivityResultLauncher> PENDING = new HashMap<>();
    /**
     * Counts up from 0x4a00: the first launch gets 0x4a00 and the next 0x4a01.
     */
    private static int nextCode = 0x4a00;

    final ActivityResultContract contract;
    final Context context;
    Function1 callback;

    ActivityResultLauncher(ActivityResultContract contract, Context context) {
        this.contract = contract;
        this.context = context;
    }

    /** launch(input): a permission or an array of them. */
    public void launch(Object input) {
        Activity activity = activity(context);
        // A context with no Activity in its wrapper chain, such as the application context, throws
        // before any code is taken.
        if (activity == null) throw new IllegalStateException("No activity to ask permissions from");
        int code;
        synchronized (PENDING) {
            code = nextCode++;
            PENDING.put(code, this);
        }
        // Kind 2 takes a picture instead of asking for permissions, and its answer comes back
        // through dispatchResult.
        if (contract.kind == 2) {
            activity.startActivityForResult(contract.intent(input), code);
            return;
        }
        activity.requestPermissions(contract.permissions(input), code);
    }

    /** Gives an activity's result to the launcher that started it (whether it is OK); false for another code. */
    public static boolean dispatchResult(int requestCode, int resultCode) {
        ActivityResultLauncher launcher;
        synchronized (PENDING) {
            launcher = PENDING.remove(requestCode);
        }
        if (launcher == null) return false;
        // The callback gets a Boolean that is true only for RESULT_OK, so a cancelled capture
        // gives false.
        launcher.callback.invoke(resultCode == Activity.RESULT_OK);
        return true;
    }

    /** Gives a permission request's result to the launcher that made it; false for another code. */
    public static boolean dispatch(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher launcher;
        synchronized (PENDING) {
            launcher = PENDING.remove(requestCode);
        }
        if (launcher == null) return false;
        launcher.callback.invoke(launcher.contract.parseResult(permissions, grantResults));
        return true;
    }

    private static Activity activity(Context context) {
        // Unwraps ContextWrappers until an Activity turns up, for example inside a themed wrapper;
        // reaching a base context that is not a wrapper yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
