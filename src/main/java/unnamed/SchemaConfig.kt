package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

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
}
