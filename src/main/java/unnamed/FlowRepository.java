/*
 * A Preferences DataStore built on DataStoreImpl over one storage. It passes reads and updates
 * straight through to that store. The constructor only chooses the corruption handler.
 */
package unnamed;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Storage;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The DataStore over one storage: DataStore's own implementation, built with the given
 * initialisation tasks (migrations), corruption handler (none: failures propagate) and scope.
 */
public final class FlowRepository implements DataStore<Preferences> {
    public final DataStoreImpl<Preferences> store;

    public FlowRepository(Storage<Preferences> storage, List initTasks, CorruptionHandler<Preferences> corruptionHandler, CoroutineScope scope) {
        // A null handler becomes NoOpCorruptionHandler, which rethrows the read's corruption error
        // instead of replacing the data.
        this.store = new DataStoreImpl<>(storage, initTasks,
                corruptionHandler != null ? corruptionHandler : new NoOpCorruptionHandler<>(), scope);
    }

    @Override
    public Flow<Preferences> getData() {
        return store.getData();
    }

    @Override
    public Object updateData(Function2 transform, Continuation continuation) {
        // DataStoreImpl runs the transform on the current preferences and stores what it returns,
        // one update at a time.
        return store.updateData(transform, continuation);
    }
}
