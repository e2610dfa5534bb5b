package unnamed;

import org.webrtc.VideoTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of CallScreenKt.VideoView: composes the view again with its arguments. */
public final class VideoViewRestarter implements Function2 {
    public VideoTrack U;
    public boolean V;
    public Modifier W;
    public boolean X;
    public short Y;
    public byte Z;

    @Override
    public Object invoke(Object composer, Object changed) {
        CallScreenKt.VideoView(U, V, W, X, (ComposerImpl) composer, Y | 1, Z);
        return Unit.INSTANCE;
    }
}
