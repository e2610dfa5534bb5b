/*
 * A Kotlin function reference with an extra kind byte. invoke acts only for kind 3, casting the
 * argument to Throwable and passing it to the bound receiver's invoke; every other kind does
 * nothing, and Unit is always returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound function reference chosen by its kind byte; kind 3 is CompletionHandler::invoke. */
public final class FunctionRef extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        if (kind == 3) {
            ((CompletionHandler) getBoundReceiver()).invoke((Throwable) cause);
        }
        return kotlin.Unit.INSTANCE;
    }
}
