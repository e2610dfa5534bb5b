/*
 * Shows the biometric prompt from a fragment. It takes its view model from the host activity's
 * store when created and routes errors to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** The fragment that shows the biometric prompt, with the host activity's prompt view model. */
public final class BiometricFragment extends BaseFragment {
    public BiometricViewModel viewModel;

    @Override
    public void onCreate() {
        // mHost must be attached before onCreate. The view model comes from the activity's store,
        // so it is shared with the activity rather than tied to this fragment.
        viewModel = (BiometricViewModel) new SessionManager((BaseActivity) mHost.activity)
                .get(ViewModelClassRef.of(BiometricViewModel.class));
    }

    public Activity getActivity() {
        return mHost != null ? mHost.activity : null;
    }

    public Context getContext() {
        return mHost != null ? mHost.context : null;
    }

    public Context requireContext() {
        Context context = getContext();
        // A detached fragment has no host and so no context; this turns that case into an
        // IllegalStateException that names the fragment.
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    /** Whether the fingerprint dialog stands in for the platform prompt: never, on the platform prompt's versions. */
    public boolean isUsingFingerprintDialog() {
        return false;
    }

    /** Sends the error to the client and dismisses the prompt. */
    public void sendErrorAndDismiss(int errorCode, CharSequence message) {
        // The error goes to the view model, which forwards it to the client only while a result is
        // awaited.
        viewModel.sendError(errorCode, message);
    }
}
