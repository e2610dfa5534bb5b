package androidx.camera.core.internal.compat.quirk;

/** Device quirk: preview shows a green tint with some use-case combinations on this device. */
public final class PreviewGreenTintQuirk {
}
