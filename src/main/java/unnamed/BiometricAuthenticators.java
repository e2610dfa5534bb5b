/*
 * Sets the platform prompt's allowed authenticators: a bit field of authenticator types, passed
 * straight to the builder.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/** The platform prompt's allowed authenticators. */
public final class BiometricAuthenticators {
    private BiometricAuthenticators() {
    }

    public static void setAllowed(BiometricPrompt.Builder builder, int authenticators) {
        builder.setAllowedAuthenticators(authenticators);
    }
}
