package unnamed;

import android.content.Intent;

/** Restart lambdas (kind 1: CallScreenKt.CallScreen with its launch intent and onFinish). */
public final class CallScreenRestartLambda implements t41 {
    final byte kind;
    public Object V;
    public Object W;

    public CallScreenRestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        CallScreenKt.CallScreen((Intent) V, (d41) W, (ComposerImpl) composer, 1);
        return im3.a;
    }
}
