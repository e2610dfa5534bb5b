/*
 * Sets whether the platform prompt asks the user to confirm after a passive biometric, such as a
 * face, matches.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/** The platform prompt's confirmation setting. */
public final class BiometricFlags {
    private BiometricFlags() {
    }

    public static void setConfirmationRequired(BiometricPrompt.Builder builder, boolean required) {
        builder.setConfirmationRequired(required);
    }
}
