/*
 * Forwards DataStore calls for Preferences to a wrapped androidx DataStore, so the project's own
 * DataStore interface is served by the library one.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class DelegatingCollector implements unnamed.DataStore<Preferences> {
    /**
     * Receives every read and update; it is fixed at construction.
     */
    public final DataStore delegate;

    public DelegatingCollector(DataStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object updateData(Function2 function2, Continuation continuation) {
        // The callback is wrapped in ut1 before it reaches the delegate. getData passes straight
        // through.
        ut1 wrapper = new ut1(function2, null, 0);
        // The continuation is passed unchanged, so this call's result and suspension are exactly
        // those of the delegate's update.
        return this.delegate.updateData(wrapper, continuation);
    }

    @Override
    public final Flow getData() {
        return this.delegate.getData();
    }
}
