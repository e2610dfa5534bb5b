package androidx.camera.camera2.compat.quirk;

/** Device quirk: preview comes out under-exposed unless use cases run on the preview template. */
public final class PreviewUnderExposureQuirk {
}
