/*
 * A coroutine body that sends one text message. On its first run it builds a message with a random
 * id and the current time, stores it as unsent, puts it in the outbox and asks the realtime client
 * to process the queue. label is the resume point: 0 runs the send, and 1 is reached only when
 * processQueue suspended and later resumes, which just rethrows any failure. invoke builds a fresh
 * copy for each call, so every run starts with its own label of 0.
 */
package unnamed;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The send of typed text to conversation target (kind 2 of this suspend lambda): the message is
 * stored at once as unsent (seq 0, so it sorts last), queued on the realtime client, and the queue
 * is processed.
 */
public final class SendTextTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String target;
    public final String text;
    public final byte kind;
    public int label;

    public SendTextTask(String target, String text, Continuation<?> completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new SendTextTask(target, text, (Continuation<?>) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            // A failure passed into a fresh start is rethrown before anything is stored.
            ResultKt.throwOnFailure(result);
            RealtimeSyncClient client = SessionController.realtime();
            MessageEntity message = new MessageEntity(UUID.randomUUID().toString(), target, 0L, 0L, "text", text,
                    null, null, null, null, null, System.currentTimeMillis(), 0, null);
            // The insert comes before the add, so the row already exists when the queue holds the
            // message.
            client.outbox.repository.insertUnsent(message);
            client.outbox.add(message);
            // label is advanced before the call, so a resume after suspension takes the else
            // branch and does not send the message twice.
            label = 1;
            if (client.processQueue(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
