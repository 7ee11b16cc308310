package unnamed;

public interface ThrowableConsumer extends gf1 {

    /**
     * Called with the throwable that is to be handled.
     */
    void onError(Throwable throwable);
}
