package unnamed;

/** kotlinx-coroutines' CompletableDeferred under the name the merged classes give it. */
public final class CompletableResult extends JobHandle {
}
