/*
 * Composes the call screen again with its stored launch intent and onFinish when its restart group
 * reruns.
 */
package unnamed;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambdas (kind 1: CallScreenKt.CallScreen with its launch intent and onFinish). */
public final class CallScreenRestartLambda implements Function2 {
    final byte kind;
    public Object intent;
    public Object onFinish;

    public CallScreenRestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Always passes flags 1, whatever it is given; the fields must hold an Intent and a
        // Function0, or the casts throw.
        CallScreenKt.CallScreen((Intent) intent, (Function0) onFinish, (ComposerImpl) composer, 1);
        return Unit.INSTANCE;
    }
}
