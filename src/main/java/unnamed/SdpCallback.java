/*
 * WebRTC SDP observer for the controller's own offer. Creation comes first, then setting.
 * onCreateSuccess stores the offer and sets it as the local description, using this same observer.
 * onSetSuccess then sends the stored offer's type and sdp through the controller as a call signal.
 * A failure at either step ends the call with "failed".
 */
package unnamed;

import java.util.LinkedHashMap;

import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Kind 0: the observer of the controller's own offer. A created offer is set as the local
 * description, and once set it goes to the peer as a call signal {type, sdp}. An offer that can't
 * be created or set ends the call with "failed".
 */
public final class SdpCallback implements SdpObserver {
    public final byte kind;
    public PeerConnection peerConnection;
    public CallController controller;
    private SessionDescription created;

    public SdpCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        // The offer is stored because onSetSuccess receives no description and needs this one.
        created = sdp;
        peerConnection.setLocalDescription(this, sdp);
    }

    @Override
    public void onSetSuccess() {
        LinkedHashMap<String, JsonValue> data = new LinkedHashMap<>();
        // canonicalForm gives the lowercase wire name of the type, such as "offer".
        JsonFields.putString(created.type.canonicalForm(), data, "type");
        JsonFields.putString(created.description, data, "sdp");
        JsonMessage message = new JsonMessage();
        message.content = data;
        controller.sendSignal(message);
    }

    @Override
    public void onCreateFailure(String error) {
        controller.endCall("failed");
    }

    @Override
    public void onSetFailure(String error) {
        controller.endCall("failed");
    }
}
