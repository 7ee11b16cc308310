package unnamed;

import java.util.List;

/** Runs an action for each listener of a list (written from ActionTask kind 8). */
public final class Listeners {
    private Listeners() {
    }

    public static void notify(List<Callback> listeners, Callback action) {
        for (Callback listener : listeners) {
            action.invoke(listener);
        }
    }
}
