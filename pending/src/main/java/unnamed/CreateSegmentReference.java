/*
 * Wraps a two-argument function that builds a new e62 from a long id and the previous segment. It
 * registers with tj0 under the name and JVM signature of createSegment. createSegmentReference is
 * the shared instance.
 */
package unnamed;

public final class CreateSegmentReference extends tj0 implements ij0 {
    public static final CreateSegmentReference createSegmentReference = new CreateSegmentReference(2, d62.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object h(Object id, Object previous) {
        long longValue = ((Number) id).longValue();
        e62 previousSegment = (e62) previous;
        int i = d62.a;
        // Every call creates a fresh segment and passes 0 as its third argument.
        return new e62(longValue, previousSegment, 0);
    }

    public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
