package unnamed;

import org.webrtc.VideoTrack;

/** The restart lambda of CallScreenKt.VideoView: composes the view again with its arguments. */
public final class VideoViewRestarter implements t41 {
    public VideoTrack U;
    public boolean V;
    public Modifier W;
    public boolean X;
    public short Y;
    public byte Z;

    @Override
    public Object invoke(Object composer, Object changed) {
        CallScreenKt.VideoView(U, V, W, X, (ComposerImpl) composer, Y | 1, Z);
        return im3.a;
    }
}
