/*
 * Handles the prompt's negative-button click by reporting an error through the view model.
 */
package unnamed;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/** Kind 0: the prompt's "Use PIN" button: it ends the prompt with the negative-button error (13). */
public final class AuthCallbackRef implements DialogInterface.OnClickListener {
    public final byte kind;
    public WeakReference<BiometricViewModel> viewModelRef;

    public AuthCallbackRef(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The view model is held weakly, so the listener does not keep it alive; once it has been
        // collected, the click does nothing.
        BiometricViewModel viewModel = viewModelRef.get();
        if (viewModel != null) viewModel.sendError(13, "Use PIN");
    }
}
