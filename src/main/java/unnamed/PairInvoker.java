/*
 * A Function1 that calls first and then second with the same receiver and returns NoResult.VALUE.
 */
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
        // Both branches make the same two calls, so kind does not change the outcome; if first
        // throws, second is not called.
        switch (kind) {
            case 0:
                var f = this.first;
                var g = this.second;
                f.invoke(receiver);
                g.invoke(receiver);
                return NoResult.VALUE;
            default:
                var h = this.first;
                var k = this.second;
                h.invoke(receiver);
                k.invoke(receiver);
                return NoResult.VALUE;
        }
    }
}
