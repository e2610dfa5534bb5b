package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** One bring-into-view request: a gives its rectangle now, b resumes its caller. */
public final class BringIntoViewRequest {
    public final Function0 a;
    public final Continuation<Object> b;

    public BringIntoViewRequest(Function0 a, Continuation<Object> b) {
        this.a = a;
        this.b = b;
    }
}
