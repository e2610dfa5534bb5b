/*
 * Pairs a bring-into-view request's bounds supplier with its caller's continuation; both are fixed
 * at construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** One bring-into-view request: bounds gives its rectangle now, continuation resumes its caller. */
public final class BringIntoViewRequest {
    public final Function0 bounds;
    public final Continuation<Object> continuation;

    public BringIntoViewRequest(Function0 a, Continuation<Object> b) {
        this.bounds = a;
        this.continuation = b;
    }
}
