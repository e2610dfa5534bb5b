package unnamed;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/** DisposableEffect lambdas (kind 10: the track draws into the renderer until either changes). */
public final class VideoTrackSinkEffect implements f41 {
    final byte kind;
    public VideoTrack V;
    public SurfaceViewRenderer W;

    public VideoTrackSinkEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object c(Object argument) {
        VideoTrack track = V;
        SurfaceViewRenderer renderer = W;
        track.addSink(renderer);
        return ((DisposableEffectScope) argument).onDispose(() -> track.removeSink(renderer));
    }
}
