package unnamed;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda: the stand-in recomposes whole groups, so the lambda is used as it is. */
    public static ComposableFunction composableLambda(int key, ComposableFunction lambda, Composer composer) {
        return lambda;
    }
}
