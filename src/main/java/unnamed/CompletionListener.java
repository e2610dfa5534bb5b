/*
 * Runs as a Function1 when an update ends: a non-null cause goes to the CameraController held in
 * receiver, otherwise each ResultHandler in the argument list is handed that controller.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 3: told when a 3A parameter update is done. On success each listener in argument gets the
 * controller in receiver; a failure goes to the controller.
 */
public final class CompletionListener implements Function1<Throwable, Unit> {
    public final byte kind;
    public Object receiver;
    public Object argument;

    public CompletionListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // receiver must be set to a CameraController before invoke, and argument to a List of
        // ResultHandler on success, or the casts throw.
        CameraController controller = (CameraController) receiver;
        if (cause != null) {
            controller.fail(cause);
        } else {
            for (Object listener : (List) argument) {
                ((ResultHandler) listener).handle(controller);
            }
        }
        return Unit.INSTANCE;
    }
}
