/*
 * Checks a permission against this process's own pid and uid and returns the Context's answer
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

/** ContextCompat: checkSelfPermission (0 granted, -1 denied). */
public abstract class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
