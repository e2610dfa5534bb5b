/*
 * Each callback dereferences the weak reference first and does nothing once the view model has
 * been collected. The holder therefore never keeps the model alive, and results that arrive after
 * collection are dropped.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** Passes the platform prompt's results to the view model it holds weakly. */
public final class WeakCallbackHolder {
    public WeakReference<BiometricViewModel> viewModelRef;

    public void onSuccess() {
        // Read once into a local, so the null check and the call see the same object.
        BiometricViewModel viewModel = viewModelRef.get();
        if (viewModel != null) viewModel.sendSuccess();
    }

    public void onError(int errorCode, CharSequence message) {
        BiometricViewModel viewModel = viewModelRef.get();
        if (viewModel != null) viewModel.sendError(errorCode, message);
    }
}
