package unnamed;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the one preferences DataStore of a file: its corruption handler (null: none), the
 * callback giving the migrations for a context, the scope its work runs in, and the instance,
 * built once under lock by the dependency graph.
 */
public final class SingletonHolder {
    public final ReplaceFileCorruptionHandler<Preferences> wrapper;
    public final Callback callback;
    public final CoroutineScope scope;
    public final Object lock = new Object();
    public volatile DelegatingCollector instance;

    public SingletonHolder(ReplaceFileCorruptionHandler<Preferences> wrapper, Callback callback, CoroutineScope scope) {
        this.wrapper = wrapper;
        this.callback = callback;
        this.scope = scope;
    }
}
