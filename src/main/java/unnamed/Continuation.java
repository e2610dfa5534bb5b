package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument block that a ContinuationFlow element runs. */
public interface Continuation extends Function1<Object, Object> {
}
