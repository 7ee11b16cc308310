package unnamed;

/**
 * Kotlin's bound function reference as the merged references extend it: the receiver they call on
 * (the name, signature and flags only describe the reference; the extra flags word is 0).
 */
public abstract class AdaptedFunction {
    protected final Object receiver;

    protected AdaptedFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        this.receiver = receiver;
    }
}
