package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Schema steps of launcher.db (LauncherDatabase, version 7). Databases older than version 5 are
 * rebuilt (DependencyFactory falls back destructively from 1 to 4); from 5 on, each step adds the
 * newest trailing column of home_items: 5 to 6 widgetProvider, 6 to 7 builtinType.
 */
object SchemaConfig {
    @JvmField
    val firstMigration: SchemaStep = object : SchemaStep(5, 6) {
        override fun migrate(connection: SQLiteConnection) {
            connection.execSQL("ALTER TABLE home_items ADD COLUMN widgetProvider TEXT")
        }
    }

    @JvmField
    val secondMigration: SchemaStep = object : SchemaStep(6, 7) {
        override fun migrate(connection: SQLiteConnection) {
            connection.execSQL("ALTER TABLE home_items ADD COLUMN builtinType TEXT")
        }
    }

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
