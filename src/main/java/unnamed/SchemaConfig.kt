package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Static configuration of the app's stores. */
object SchemaConfig {
    /**
     * The launcher settings DataStore (file datastore/launcher_settings.preferences_pb): no
     * corruption handler, no migrations, work on the IO dispatcher under a supervisor job.
     */
    @JvmField
    val storeHolder: SingletonHolder = SingletonHolder(
        null,
        object : Callback {
            override fun invoke(context: Any?): Any? = emptyList<Any>()
        },
        CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )

    /** The delegated property storeHolder serves: Context.dataStore. */
    @JvmField
    val properties: Array<TimeSourceHolder> = arrayOf(
        TimeSourceHolder(
            SchemaConfig::class.java, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1,
        ),
    )
}
