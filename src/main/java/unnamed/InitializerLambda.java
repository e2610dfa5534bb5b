package unnamed;

/** Stand-in for compiled initializer lambdas chosen by kind; kind 10 makes a new WidthState. */
public final class InitializerLambda implements ValueProvider {
    public final byte kind;

    public InitializerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return kind == 10 ? new WidthState() : null;
    }
}
