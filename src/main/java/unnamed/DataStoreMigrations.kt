@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi

/**
 * DataStore's migrations run as its own init task does: [api] is the store's InitializerApi, each
 * migration that asks for it migrates the data in one update, then every migration cleans up.
 */
internal suspend fun runMigrations(migrations: List<*>?, api: Any?) {
    DataMigrationInitializer.getInitializer(migrations as List<DataMigration<Any?>>)
        .invoke(api as InitializerApi<Any?>)
}
