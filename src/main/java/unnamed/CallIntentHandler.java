/*
 * Handles the result of the call screen's permission request and starts outgoing calls. invoke
 * counts the request as granted only when the result map is non-empty and holds no false. It then
 * answers an incoming call or, for a "start" intent with no call active, calls start. start builds
 * the OUTGOING state, sends call_start, plays a ringback tone and reports the state, and send
 * builds the JSON frames.
 */
package unnamed;

import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;

import com.galnolia.sync.calls.CallActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The call screen's permission-result callback (kind 0): with every permission granted it answers
 * the ringing call, or places the call a "start" intent asks for; a refusal ends the call and
 * finishes the screen. Also places an outgoing call and sends the call frames the screen starts.
 */
public final class CallIntentHandler implements Function1 {
    final byte kind;
    public boolean video;
    public State uiState;
    public CallController controller;
    public Function0 onFinish;
    public Intent intent;

    public CallIntentHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        Map<?, ?> grants = (Map<?, ?>) result;
        // An empty map counts as refused: both {camera: true, mic: false} and {} take the refusal
        // path.
        boolean granted = !grants.isEmpty() && !grants.containsValue(Boolean.FALSE);
        CallUiState state = (CallUiState) uiState.getValue();
        if (granted) {
            if (state.state == CallState.INCOMING) {
                AnswerCallAction.answer(controller);
            } else if (Intrinsics.areEqual(intent.getAction(), "start") && !controller.isCallActive()) {
                start(controller, intent, video);
            }
        } else {
            // On refusal, an active call is hung up first; the screen finishes either way.
            if (controller.isCallActive()) {
                controller.hangUp();
            }
            onFinish.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Places the call a "start" intent names (its peer id and name extras): a new call id, the
     * OUTGOING state, call_start to the server, the ringback tone, and the state listener told.
     */
    static void start(CallController controller, Intent intent, boolean video) {
        // A missing peer id extra reads as 0, and a missing name becomes the empty string.
        long peerId = intent.getLongExtra(CallActivity.EXTRA_PEER_ID, 0L);
        String peerName = intent.getStringExtra(CallActivity.EXTRA_PEER_NAME);
        String callId = UUID.randomUUID().toString();
        // Mask 7744 is 64 + 512 + 1024 + 2048 + 4096, and the constructor tests none of these
        // bits, so every argument is used. outgoing is true, cameraOn and speakerOn both follow
        // video, and micOn and the later fields keep their defaults.
        CallUiState state = new CallUiState(CallState.OUTGOING, callId, peerId, peerName != null ? peerName : "", video,
                true, video, video, 7744);
        controller.callState.updateState(null, state);
        send(controller, "call_start", callId, "to", String.valueOf(peerId), "video", String.valueOf(video));
        try {
            ToneGenerator ringback = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            ringback.startTone(ToneGenerator.TONE_SUP_RINGTONE);
            controller.setToneGenerator(ringback);
        } catch (RuntimeException e) {
            // No tone on this device: the call goes on silently.
        }
        SignalingChannel listener = controller.stateListener;
        if (listener != null) {
            listener.send(state);
        }
    }

    /** Sends {t: type, callId, and the further key/value pairs} on the controller's signaling. */
    static void send(CallController controller, String type, String callId, String... more) {
        LinkedHashMap<String, JsonValue> fields = new LinkedHashMap<>();
        JsonFields.putString(type, fields, "t");
        JsonFields.putString(callId, fields, "callId");
        // Each pair is a key then a value, and an odd trailing element is dropped. For example,
        // ("to", "42", "video", "true") adds to and video after t and callId, and the
        // LinkedHashMap keeps that order.
        for (int i = 0; i + 1 < more.length; i += 2) {
            JsonFields.putString(more[i + 1], fields, more[i]);
        }
        JsonMessage message = new JsonMessage();
        message.content = fields;
        controller.signaling.send(message);
    }
}
