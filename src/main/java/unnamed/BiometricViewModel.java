/*
 * Holds the prompt's state and delivers at most one result to the client callback, on the client's
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * The biometric prompt's view model (androidx BiometricViewModel): the client's executor and
 * callback, the prompt info and the listeners made once for it. A result reaches the client only
 * while one is awaited (ignoringCancel), once.
 */
public final class BiometricViewModel extends ViewModel {
    public Executor clientExecutor;
    public PromptInfoBuilder clientCallback;
    public HolderRef promptInfo;
    public boolean promptShowing;
    public boolean ignoringCancel;
    public AuthCallbackRef negativeButtonListener;
    public SyncRepository cancellationSignalProvider;
    public CallbackHolder authenticationCallbackProvider;

    public Executor getClientExecutor() {
        // Without a client executor, Runnable::run delivers the result on the calling thread.
        return clientExecutor != null ? clientExecutor : Runnable::run;
    }

    public void sendSuccess() {
        if (ignoringCancel) {
            // ignoringCancel is cleared before posting, so a second success or error is dropped.
            // The callback is copied to a local, so the posted call uses the callback set at this
            // moment; clientCallback must be set whenever ignoringCancel is true.
            ignoringCancel = false;
            PromptInfoBuilder callback = clientCallback;
            getClientExecutor().execute(callback::onSuccess);
        }
        promptShowing = false;
    }

    public void sendError(int errorCode, CharSequence message) {
        if (ignoringCancel) {
            ignoringCancel = false;
            PromptInfoBuilder callback = clientCallback;
            getClientExecutor().execute(() -> callback.onError(errorCode, message));
        }
        // promptShowing is cleared whether or not the error reached the client.
        promptShowing = false;
    }
}
