/*
 * Runs one call-screen control on its controller, chosen by kind. Mute, camera and speaker first
 * flip a flag in the controller's call state through a retrying compare-and-set. Each then applies
 * the new value: to the audio track, the local video track or the audio route. Flip switches the
 * camera and records mirroring once the switch reports done; every other kind hangs up.
 */
package unnamed;

import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.VideoTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The call screen's controls on the controller: 0 Decline and 5 Hang up end the call through the
 * server; 1 Mute, 2 Camera and 4 Speaker flip their part of the call state (the microphone track,
 * the camera track, the audio route); 3 Flip switches the camera and mirrors the front one.
 */
public final class CallControlAction implements Function0 {
    final byte kind;
    public CallController controller;

    public CallControlAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // A local copy, captured by the camera-switch handler below, so the handler keeps this
        // controller even if the field changes later.
        CallController controller = this.controller;
        switch (kind) {
            case 1: {
                CallUiState state = update(controller, 64);
                // With no audio track, only the state flag changes.
                AudioTrack audio = controller.getAudioTrack();
                if (audio != null) {
                    audio.setEnabled(state.micOn);
                }
                break;
            }
            case 2: {
                CallUiState state = update(controller, 128);
                // The track comes from the state that update just committed.
                VideoTrack local = state.localVideo;
                if (local != null) {
                    local.setEnabled(state.cameraOn);
                }
                break;
            }
            case 3: {
                CameraVideoCapturer capturer = controller.getVideoCapturer();
                if (capturer != null) {
                    capturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                        @Override
                        public void onCameraSwitchDone(boolean isFrontCamera) {
                            controller.mirrorLocalVideo = isFrontCamera;
                        }

                        @Override
                        public void onCameraSwitchError(String errorDescription) {
                        }
                    });
                }
                break;
            }
            case 4:
                update(controller, 256);
                // Runs after the flip, so the route is chosen with speakerOn already updated.
                controller.selectCommunicationDevice();
                break;
            // Kinds 0 and 5, and any value outside 1 to 4, end the call.
            default:
                controller.hangUp();
                break;
        }
        return Unit.INSTANCE;
    }

    /** Flips the state's micOn (64), cameraOn (128) or speakerOn (256) and returns the new state. */
    private static CallUiState update(CallController controller, int field) {
        while (true) {
            CallUiState current = (CallUiState) controller.callState.getValue();
            CallUiState next = CallUiState.copy(current, current.state, field == 64 ? !current.micOn : current.micOn,
                    field == 128 ? !current.cameraOn : current.cameraOn,
                    field == 256 ? !current.speakerOn : current.speakerOn, current.connectedAt, current.endReason,
                    current.remoteVideo, current.localVideo, 0);
            // When updateState returns false, the loop rereads the state and flips again from the
            // newer value. Mask 0 makes copy take every argument: for example, micOn true becomes
            // false with all else kept.
            if (controller.callState.updateState(current, next)) {
                return next;
            }
        }
    }
}
