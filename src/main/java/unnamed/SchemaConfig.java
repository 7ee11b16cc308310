package unnamed;

import java.util.Collections;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Static configuration of the app's stores. */
public final class SchemaConfig {
    /**
     * The launcher settings DataStore (file datastore/launcher_settings.preferences_pb): no
     * corruption handler, no migrations, work on the IO dispatcher under a supervisor job.
     */
    public static final SingletonHolder storeHolder = new SingletonHolder(null,
            context -> Collections.emptyList(),
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));

    /** The delegated property storeHolder serves: Context.dataStore. */
    public static final TimeSourceHolder[] properties = {
            new TimeSourceHolder(SchemaConfig.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)
    };

    private SchemaConfig() {
    }
}
