/*
 * Runs the answering half of an SDP exchange with one observer instance that is passed, in turn,
 * to the remote set, to createAnswer and to the local set. Whether first is null tells which set
 * callback has arrived. While it is null, a set success means the offer took, so an answer is
 * requested. Once onCreateSuccess stores the answer, the next set success means the local
 * description took, so the answer is signalled. The handled flag is written under the
 * pendingIceCandidates lock, so code that synchronizes on that queue sees it change atomically.
 */
package unnamed;

import java.util.LinkedHashMap;

import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Kind 2: the observer of a peer's offer set as the remote description (third the controller,
 * second its connection). Once set, an answer is created and set as the local description, then
 * sent as a call signal {type, sdp}; the offer counts as handled and the queued ICE candidates
 * are added. A step that fails ends the call with "failed".
 */
public final class SdpObserverTask implements SdpObserver {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public SdpObserverTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onCreateSuccess(SessionDescription answer) {
        // The answer is stored before it is set, so the following onSetSuccess takes the
        // signalling branch instead of asking for another answer.
        first = answer;
        ((PeerConnection) second).setLocalDescription(this, answer);
    }

    @Override
    public void onSetSuccess() {
        CallController controller = (CallController) third;
        // Null here means only the remote offer has been applied and no answer exists yet.
        if (first == null) {
            ((PeerConnection) second).createAnswer(this, controller.createOfferConstraints());
            return;
        }
        SessionDescription answer = (SessionDescription) first;
        LinkedHashMap<String, JsonValue> data = new LinkedHashMap<>();
        // canonicalForm gives the lower-case SDP type name, so the signal carries a "type" of
        // "answer".
        JsonFields.putString(answer.type.canonicalForm(), data, "type");
        JsonFields.putString(answer.description, data, "sdp");
        JsonMessage message = new JsonMessage();
        message.content = data;
        controller.sendSignal(message);
        synchronized (controller.pendingIceCandidates) {
            // The flag is set inside the queue's lock, so code that locks the queue to decide
            // between queueing and adding a candidate sees a consistent value.
            controller.isOfferHandled = true;
        }
        // The flush comes after the flag is set, so candidates that arrived earlier are applied
        // now instead of staying queued.
        controller.flushIceCandidates();
    }

    @Override
    public void onCreateFailure(String error) {
        ((CallController) third).endCall("failed");
    }

    @Override
    public void onSetFailure(String error) {
        ((CallController) third).endCall("failed");
    }
}
