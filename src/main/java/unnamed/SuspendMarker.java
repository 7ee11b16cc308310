package unnamed;

/** Kotlin's COROUTINE_SUSPENDED marker under the name the suspend bodies give it (nz holds the same). */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = nz.COROUTINE_SUSPENDED;

    private SuspendMarker() {
    }
}
