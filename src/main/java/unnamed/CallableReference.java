package unnamed;

/**
 * A bound function reference as the minified callers build it: arity, flags, the owner class, the
 * bound receiver (d), the member's name and JVM signature; only the receiver is kept, the
 * subclass's invoke makes the call on it.
 */
public abstract class CallableReference {
    public final Object d;

    protected CallableReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.d = receiver;
    }
}
