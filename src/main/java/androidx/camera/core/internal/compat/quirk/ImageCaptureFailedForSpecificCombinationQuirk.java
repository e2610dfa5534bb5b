package androidx.camera.core.internal.compat.quirk;

/** Device quirk: image capture fails for some use-case combinations on this device. */
public final class ImageCaptureFailedForSpecificCombinationQuirk {
}
