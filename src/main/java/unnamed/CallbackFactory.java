/*
 * Adapts a BiometricPrompt.AuthenticationCallback to a listener: a success calls onSuccess and
 * drops the result, and an error passes its code and message on unchanged.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/** Makes the platform prompt's callback that passes its results to a listener. */
public final class CallbackFactory {
    private CallbackFactory() {
    }

    public static BiometricPrompt.AuthenticationCallback create(WeakCallbackHolder listener) {
        // Each call returns a new callback that holds the listener it was given.
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                listener.onSuccess();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                listener.onError(errorCode, errString);
            }
        };
    }
}
