/*
 * Plain mutable fields that tie an owner to its activity, context, handler and fragment manager;
 * each stays null until a caller sets it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/** The fragment host of an activity (androidx HostCallbacks): the activity, its handler and fragment manager. */
public final class HostCallbacks {
    public Object owner;
    public Activity activity;
    public Context context;
    public Handler handler;
    public FragmentManagerImpl fragmentManager;
}
