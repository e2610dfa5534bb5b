package unnamed;

import android.content.Intent;

/** Restart lambdas (kind 1: CallScreenKt.CallScreen with its launch intent and onFinish). */
public final class i7 implements t41 {
    final byte kind;
    public Object V;
    public Object W;

    public i7(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        CallScreenKt.CallScreen((Intent) V, (d41) W, (w51) composer, 1);
        return im3.a;
    }
}
