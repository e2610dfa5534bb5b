package unnamed;

import kotlin.jvm.functions.Function1;

public final class PairInvoker implements Function1 {
    public final byte kind;
    public Function1 first;
    public Function1 second;

    public PairInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (kind) {
            case 0:
                var r1 = this.first;
                var r2 = this.second;
                r1.invoke(receiver);
                r2.invoke(receiver);
                return NoResult.VALUE;
            default:
                var r3 = this.first;
                var r4 = this.second;
                r3.invoke(receiver);
                r4.invoke(receiver);
                return NoResult.VALUE;
        }
    }
}
