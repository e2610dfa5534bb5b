package unnamed;

/** Kotlin's Continuation under the name SuspendInvoker gives it. */
public interface t80 extends kotlin.coroutines.Continuation<Object> {
}
