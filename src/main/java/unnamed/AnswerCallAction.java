/*
 * Handles answering an incoming call. invoke either answers at once or launches the permission
 * request. answer moves the controller's call state from INCOMING to CONNECTING and then does the
 * network work on the controller's executor. Because of the state check, answer does nothing in
 * any other state, so a second tap finds CONNECTING and returns.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The call screen's Answer: with the permissions granted it answers the ringing call, else it
 * asks for them first (CallIntentHandler answers once they are granted).
 */
public final class AnswerCallAction implements Function0 {
    public Context context;
    public CallController controller;
    public boolean granted;
    public ActivityResultLauncher launcher;
    public String[] permissions;

    @Override
    public Object invoke() {
        if (granted) {
            answer(controller);
        } else {
            launcher.launch(permissions);
        }
        return Unit.INSTANCE;
    }

    /**
     * Answers the ringing call: ringing stops, CONNECTING; then, on the controller's executor, the
     * ICE servers are fetched and the connection made (the caller sends the offer), and
     * call_accept goes to the server.
     */
    static void answer(CallController controller) {
        CallUiState current = (CallUiState) controller.callState.getValue();
        if (current.state != CallState.INCOMING) {
            return;
        }
        controller.stopRingtoneAndVibration();
        controller.callState.updateState(null,
                CallUiState.copy(current, CallState.CONNECTING, false, false, false, 0L, null, null, null, 8190));
        // The call id is read from the INCOMING snapshot, so later state changes do not alter
        // which call is accepted.
        String callId = current.callId;
        controller.executor.execute(() -> {
            List servers;
            try {
                servers = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> controller.fetchIceServers((kotlin.coroutines.Continuation) continuation));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            OfferCreationTask connect = new OfferCreationTask((byte) 0);
            connect.connection = controller;
            connect.constraints = servers;
            connect.invoke();
            // call_accept goes out only after connect.invoke() has returned.
            CallIntentHandler.send(controller, "call_accept", callId);
        });
    }
}
