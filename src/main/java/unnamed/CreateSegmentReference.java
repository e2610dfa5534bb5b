/*
 * A singleton function reference to createSegment that builds a new SemaphoreSegment from a
 * segment id and the previous segment. invoke unboxes the first argument from any Number, casts
 * the second, and always passes 0 as the third constructor argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CreateSegmentReference extends FunctionReference implements Function2 {
    /**
     * Arity 2 matches the two parameters of invoke, and the signature string is the JVM descriptor
     * of the referenced method.
     */
    public static final CreateSegmentReference INSTANCE = new CreateSegmentReference(
            2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        long id = ((Number) p0).longValue();
        SemaphoreSegment prev = (SemaphoreSegment)p1;
        int segmentSize = SemaphoreKt.SEGMENT_SIZE;
        return new SemaphoreSegment(id, prev, 0);
    }

    public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
