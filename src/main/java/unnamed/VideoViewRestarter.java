/*
 * Stores VideoView's arguments and calls it again on the given composer. It ignores the incoming
 * changed argument and passes the saved changed bits with bit 1 set, so a saved 6 becomes 7.
 */
package unnamed;

import org.webrtc.VideoTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of CallScreenKt.VideoView: composes the view again with its arguments. */
public final class VideoViewRestarter implements Function2 {
    public VideoTrack track;
    public boolean mirror;
    public Modifier modifier;
    public boolean mediaOverlay;
    public short changed;
    public byte defaults;

    @Override
    public Object invoke(Object composer, Object changed) {
        CallScreenKt.VideoView(track, mirror, modifier, mediaOverlay, (ComposerImpl) composer, this.changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
