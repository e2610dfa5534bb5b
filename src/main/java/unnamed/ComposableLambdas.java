package unnamed;

/** Stand-in for Compose's rememberComposableLambda. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda: the stand-in recomposes whole groups, so lambda is used as is. */
    public static ComposableFunction composableLambda(int key, ComposableFunction lambda, Composer composer) {
        return lambda;
    }
}
