/*
 * Finishes the offering side of the exchange: once the peer's answer is applied, it marks the
 * offer handled under the pendingIceCandidates lock and then flushes the candidates queued so far.
 * onCreateSuccess ignores its argument, and either failure ends the call.
 */
package unnamed;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Kind 15: the observer of the peer's answer set as the remote description (first the
 * controller): once set, the offer counts as handled and the queued ICE candidates are added; a
 * failure ends the call with "failed".
 */
public final class SdpResultTask implements SdpObserver {
    public final byte kind;
    public Object first;

    public SdpResultTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
    }

    @Override
    public void onSetSuccess() {
        CallController controller = (CallController) first;
        // The same lock as the answering side is used, so both paths publish the flag the same way
        // before the flush.
        synchronized (controller.pendingIceCandidates) {
            controller.isOfferHandled = true;
        }
        controller.flushIceCandidates();
    }

    @Override
    public void onCreateFailure(String error) {
        ((CallController) first).endCall("failed");
    }

    @Override
    public void onSetFailure(String error) {
        ((CallController) first).endCall("failed");
    }
}
