/*
 * Shows a caller-supplied dialog or, if none is set, a plain AlertDialog built on first need, and
 * passes cancel events to an optional listener. The public fields are read when the dialog is
 * created or cancelled, so they must be set before then.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog customDialog;
    public AlertDialog defaultDialog;

    public AlertDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The listener is read into a local once, so the null check and the call use the same
        // value; with no listener set, cancelling does nothing.
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = customDialog;
        if (dialog == null) {
            // Without a custom dialog the fragment turns off its own dialog showing and falls back
            // to defaultDialog, building an empty AlertDialog from the hosting activity only on
            // first need and caching it so later calls reuse it.
            setShowsDialog(false);
            dialog = defaultDialog;
            if (dialog == null) {
                Activity activity = getActivity();
                NullChecks.checkNotNull(activity);
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                defaultDialog = alertDialog;
                dialog = alertDialog;
            }
        }
        return dialog;
    }

    public AlertDialogFragment(int i) {}
}
