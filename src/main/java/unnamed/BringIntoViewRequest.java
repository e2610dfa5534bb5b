package unnamed;

import kotlin.coroutines.Continuation;

/** One bring-into-view request: a gives its rectangle now, b resumes its caller. */
public final class BringIntoViewRequest {
    public final d41 a;
    public final Continuation<Object> b;

    public BringIntoViewRequest(d41 a, Continuation<Object> b) {
        this.a = a;
        this.b = b;
    }
}
