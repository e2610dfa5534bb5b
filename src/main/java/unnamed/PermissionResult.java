/*
 * Starts a runtime permission request through a launcher when one was given, and otherwise through
 * the activity with its request code.
 */
package unnamed;

import android.app.Activity;

/**
 * Launches a runtime permission request from an activity; the answer comes to its
 * onRequestPermissionsResult, or made from a launcher (dx1), to that launcher's callback.
 */
public final class PermissionResult {
    public final Activity activity;
    public final int requestCode;
    private ActivityResultLauncher launcher;

    public PermissionResult(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public PermissionResult(ActivityResultLauncher launcher) {
        // The launcher form leaves activity null and requestCode 0, so it relies on a non-null
        // launcher.
        this(null, 0);
        this.launcher = launcher;
    }

    public void launch(String permission) {
        if (launcher != null) {
            launcher.launch(permission);
            return;
        }
        activity.requestPermissions(new String[] {permission}, requestCode);
    }
}
