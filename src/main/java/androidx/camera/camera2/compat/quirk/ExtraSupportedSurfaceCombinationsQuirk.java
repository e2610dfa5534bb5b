/*
 * Keeps two fixed sets that name the devices with extra surface combinations: one of whole model
 * names in upper case, and one of model-number prefixes that match the start of a model string;
 * the class only holds this data and does no matching itself.
 */
package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The devices whose cameras support extra surface combinations beyond the guaranteed ones:
 * Google models matched by exact upper-case model name, Samsung models by model prefix.
 */
public final class ExtraSupportedSurfaceCombinationsQuirk {
    /** Google models, exact upper-case names. */
    public static final Set<String> GOOGLE_MODELS = new HashSet<>(Arrays.asList(
            "PIXEL 6", "PIXEL 6 PRO", "PIXEL 7", "PIXEL 7 PRO", "PIXEL 8", "PIXEL 8 PRO"));
    /** Samsung model prefixes (Galaxy S24, S24+ and S24 Ultra). */
    public static final Set<String> SAMSUNG_MODEL_PREFIXES = new HashSet<>(Arrays.asList(
            "SM-S921", "SC-51E", "SCG25", "SM-S926", "SM-S928", "SC-52E", "SCG26"));

    /**
     * Private, so the class is never instantiated and serves only to hold the two static sets.
     */
    private ExtraSupportedSurfaceCombinationsQuirk() {
    }
}
