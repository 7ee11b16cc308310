package unnamed;

public final class CoroutineScopeLeftException extends ScopeCancellationException {
    public CoroutineScopeLeftException(int type) {
        super(message(type), 1);
    }

    /**
     * Type 1 gives the generic scope message. Every other type gives the rememberCoroutineScope
     * message.
     */
    private static String message(int type) {
        String message;

        switch (type) {
            case 1:
                message = "The coroutine scope left the composition";
                break;
            default:
                message = "rememberCoroutineScope left the composition";
                break;
        }

        return message;
    }
}
