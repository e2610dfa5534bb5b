/*
 * Runs as a suspending state machine that first awaits the ICE server list, then builds and runs
 * the offer task with that list.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The connect of an accepted outgoing call: the ICE servers are fetched (the server's TURN
 * configuration, else the STUN fallback), then the peer connection is made and the offer sent
 * (OfferCreationTask).
 */
public final class ConnectCallTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallController controller;
    public int label;

    public ConnectCallTask(CallController controller, Continuation<?> completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invocation builds a new instance with label 0, so every launch starts from the
        // beginning.
        return new ConnectCallTask(controller, (Continuation<?>) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object invokeSuspend(Object result) {
        // On the first entry label is 0; after a suspension the resumed result is the fetched
        // list, so control falls through with label already 1.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            result = controller.fetchIceServers((Continuation) this);
            // When the fetch suspends, returning the marker ends this step; the coroutine resumes
            // later through the else branch.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // Rethrows a failed fetch, so no offer is made without servers.
            ResultKt.throwOnFailure(result);
        }
        // Both paths reach here with result holding the ICE list, which becomes the offer's
        // constraints.
        OfferCreationTask offer = new OfferCreationTask((byte) 1);
        offer.connection = controller;
        offer.constraints = (List) result;
        offer.invoke();
        return Unit.INSTANCE;
    }
}
