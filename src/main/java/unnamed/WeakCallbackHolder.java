package unnamed;

import java.lang.ref.WeakReference;

/** Passes the platform prompt's results to the view model it holds weakly. */
public final class WeakCallbackHolder {
    public WeakReference<PromptViewModel> viewModelRef;

    public void onSuccess() {
        PromptViewModel viewModel = viewModelRef.get();
        if (viewModel != null) viewModel.sendSuccess();
    }

    public void onError(int errorCode, CharSequence message) {
        PromptViewModel viewModel = viewModelRef.get();
        if (viewModel != null) viewModel.sendError(errorCode, message);
    }
}
