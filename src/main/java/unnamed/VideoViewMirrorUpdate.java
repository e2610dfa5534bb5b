/*
 * Reads mirror on every call, so a changed flag reaches the existing renderer without recreating
 * it.
 */
package unnamed;

import org.webrtc.SurfaceViewRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The video view's AndroidView update: mirrors the renderer as asked. */
public final class VideoViewMirrorUpdate implements Function1 {
    public boolean mirror;

    @Override
    public Object invoke(Object view) {
        ((SurfaceViewRenderer) view).setMirror(mirror);
        return Unit.INSTANCE;
    }
}
