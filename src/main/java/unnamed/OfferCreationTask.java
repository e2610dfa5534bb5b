/*
 * Deferred task that sets up a call controller with a list of constraints and, depending on $tag,
 * also starts SDP offer creation on the controller's peer connection. connection and constraints
 * must be set before invoke runs. Every path returns Unit.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

import org.webrtc.PeerConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfferCreationTask implements Function0 {
    // Selects the behaviour: 0 only applies the constraints, any other value also creates an offer.
    public final byte $tag;
    public CallController connection;
    public List constraints;

    public OfferCreationTask(byte tag) {
        this.$tag = tag;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$tag) {
            case 0:
                this.connection.connect(this.constraints);
                return unit;
            default:
                CallController callController = this.connection;
                callController.connect(this.constraints);
                PeerConnection peerConnection = callController.peerConnection;
                // If connect left no peer connection, no offer is created.
                if (peerConnection == null) {
                    return unit;
                }
                // The observer is given the peer connection and the controller. The fence orders
                // these writes before the observer is handed to createOffer.
                SdpCallback observer = new SdpCallback((byte) 0);
                observer.peerConnection = peerConnection;
                observer.controller = callController;
                VarHandle.storeStoreFence();
                // The offer uses constraints from createOfferConstraints, not the list passed to
                // connect.
                peerConnection.createOffer(observer, callController.createOfferConstraints());
                return unit;
        }
    }
}
