/*
 * Returns the lambda unchanged, with no restart group of its own. State reads inside it therefore
 * subscribe the enclosing restart scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's rememberComposableLambda. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda: the stand-in recomposes whole groups, so lambda is used as is. */
    public static Function2 composableLambda(int key, Function2 lambda, Composer composer) {
        return lambda;
    }
}
