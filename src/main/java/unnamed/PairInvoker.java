package unnamed;

public final class PairInvoker implements Callback {
    public final byte kind;
    public Callback first;
    public Callback second;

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
