package unnamed;

public interface Invocable4 extends Invocable {
    /**
     * An untyped four-argument call: the function, two arguments and an envelope.
     */
    Object invokeWith(Object func, Object arg1, Object arg2, Object envelope);
}
