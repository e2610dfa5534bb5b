package unnamed;

import android.app.Activity;

/** Launches a runtime permission request from an activity; the answer comes to its onRequestPermissionsResult. */
public final class PermissionResult {
    public final Activity activity;
    public final int requestCode;

    public PermissionResult(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(String permission) {
        activity.requestPermissions(new String[] {permission}, requestCode);
    }
}
