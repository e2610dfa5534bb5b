/*
 * Ignores kind. Every invoke adds renderer as a sink of track at once and returns a dispose handle
 * that removes that same sink.
 */
package unnamed;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;
import kotlin.jvm.functions.Function1;

/** DisposableEffect lambdas (kind 10: the track draws into the renderer until either changes). */
public final class VideoTrackSinkEffect implements Function1 {
    final byte kind;
    public VideoTrack track;
    public SurfaceViewRenderer renderer;

    public VideoTrackSinkEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        // Locals capture the current pair, so the dispose lambda removes exactly the sink it added
        // even if the fields change later.
        VideoTrack track = this.track;
        SurfaceViewRenderer renderer = this.renderer;
        track.addSink(renderer);
        return ((DisposableEffectScope) argument).onDispose(() -> track.removeSink(renderer));
    }
}
