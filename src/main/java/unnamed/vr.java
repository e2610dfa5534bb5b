package unnamed;

import org.webrtc.VideoTrack;

/** The restart lambda of CallScreenKt.VideoView: composes the view again with its arguments. */
public final class vr implements t41 {
    public VideoTrack U;
    public boolean V;
    public j12 W;
    public boolean X;
    public short Y;
    public byte Z;

    @Override
    public Object invoke(Object composer, Object changed) {
        CallScreenKt.VideoView(U, V, W, X, (w51) composer, Y | 1, Z);
        return im3.a;
    }
}
