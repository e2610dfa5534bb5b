package unnamed;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;
import kotlin.jvm.functions.Function1;

/** DisposableEffect lambdas (kind 10: the track draws into the renderer until either changes). */
public final class VideoTrackSinkEffect implements Function1 {
    final byte kind;
    public VideoTrack V;
    public SurfaceViewRenderer W;

    public VideoTrackSinkEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        VideoTrack track = V;
        SurfaceViewRenderer renderer = W;
        track.addSink(renderer);
        return ((DisposableEffectScope) argument).onDispose(() -> track.removeSink(renderer));
    }
}
