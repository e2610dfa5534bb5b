/*
 * A task that ends the call on screen when an event reported from outside marks that same call id
 * as ended.
 */
package unnamed;

/**
 * A call event reported from outside the realtime channel (CallController.onCallEvent): an end
 * of the call on screen ends it there too. The type is carried for the event's reader.
 */
public final class CallEventTask implements TaskBody {
    public CallController controller;
    public long type;
    public String callId;
    public boolean callEnded;

    @Override
    public void run() {
        CallUiState state = (CallUiState) controller.callState.getValue();
        // callId must be non-null whenever callEnded is true; events for other ids are ignored.
        if (callEnded && callId.equals(state.callId)) {
            controller.endCall("ended");
        }
    }
}
