/*
 * Kind 0 ignores its argument and returns the renderer field. Any other kind treats the argument
 * as a DisposableEffectScope and registers renderer.release for disposal.
 */
package unnamed;

import org.webrtc.SurfaceViewRenderer;
import kotlin.jvm.functions.Function1;

/**
 * The video view's renderer lambdas: kind 0 is the AndroidView factory (the remembered renderer),
 * kind 1 the DisposableEffect that releases the renderer when the view leaves.
 */
public final class VideoRendererAction implements Function1 {
    final byte kind;
    public SurfaceViewRenderer renderer;

    public VideoRendererAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 0) {
            return renderer;
        }
        SurfaceViewRenderer renderer = this.renderer;
        // The method reference binds the renderer read here, so reassigning the field afterwards
        // does not change what is released.
        return ((DisposableEffectScope) argument).onDispose(renderer::release);
    }
}
