package unnamed;

import org.webrtc.SurfaceViewRenderer;

/** The video view's AndroidView update: mirrors the renderer as asked. */
public final class VideoViewMirrorUpdate implements f41 {
    public boolean U;

    @Override
    public Object c(Object view) {
        ((SurfaceViewRenderer) view).setMirror(U);
        return im3.a;
    }
}
