package unnamed;

/**
 * A bound function reference as the minified callers build it: arity, flags, the owner class, the
 * bound receiver (d), the member's name and JVM signature. The subclass's invoke makes the call.
 */
public abstract class CallableReference {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final Object d;
    public final String name;
    public final String signature;

    protected CallableReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.d = receiver;
        this.name = name;
        this.signature = signature;
    }
}
