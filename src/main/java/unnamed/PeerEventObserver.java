/*
 * Reacts to the call's WebRTC peer connection events by sending signals and updating the shared
 * call state. Each local ICE candidate is sent to the peer as a JSON message through the
 * controller. Connection changes move the call to ACTIVE or end it, and a received video track is
 * stored in the call UI state. Each state change is written with updateState on the controller's
 * callState cell, copied from its current CallUiState.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElementKt;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.VideoTrack;

/**
 * The call's PeerConnection.Observer: local candidates go to the peer as {type: "ice", candidate,
 * sdpMid, sdpMLineIndex}; a connected link makes the call ACTIVE (once, from its time), a failed
 * one ends it with "failed"; the peer's video track goes into the state.
 */
public final class PeerEventObserver implements PeerConnection.Observer {
    public CallController controller;

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        LinkedHashMap<String, JsonValue> data = new LinkedHashMap<>();
        JsonFields.putString("ice", data, "type");
        JsonFields.putString(candidate.sdp, data, "candidate");
        JsonFields.putString(candidate.sdpMid, data, "sdpMid");
        // sdpMLineIndex goes in as a JSON number primitive, while the other three fields are
        // written as strings.
        data.put("sdpMLineIndex", new JsonText(JsonElementKt.JsonPrimitive(candidate.sdpMLineIndex)));
        JsonMessage message = new JsonMessage();
        message.content = data;
        controller.sendSignal(message);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        StateCell<Object> cell = controller.callState;
        CallUiState state = (CallUiState) cell.getValue();
        // The ACTIVE check means a later CONNECTED, for example after reconnection, keeps the
        // first start time instead of resetting it.
        if (newState == PeerConnection.IceConnectionState.CONNECTED && controller.isCallActive()
                && state.state != CallState.ACTIVE) {
            cell.updateState(null, CallUiState.copy(state, CallState.ACTIVE, false, false, false,
                    System.currentTimeMillis(), null, null, null, 7678));
        } else if (newState == PeerConnection.IceConnectionState.FAILED) {
            controller.endCall("failed");
        }
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        // Audio and other tracks are ignored, and so is any track that arrives once the call is
        // inactive.
        if (!(receiver.track() instanceof VideoTrack) || !controller.isCallActive()) {
            return;
        }
        StateCell<Object> cell = controller.callState;
        CallUiState state = (CallUiState) cell.getValue();
        cell.updateState(null, CallUiState.copy(state, state.state, false, false, false, 0L, null,
                (VideoTrack) receiver.track(), null, 6143));
    }
}
