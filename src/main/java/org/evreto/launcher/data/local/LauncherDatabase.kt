package org.evreto.launcher.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.HomeItem
import unnamed.ItemDao

/** The launcher's Room database, file launcher.db: the home grid in table home_items. */
@Database(entities = [HomeItem::class], version = 7, exportSchema = false)
abstract class LauncherDatabase : RoomDatabase() {
    abstract fun itemDao(): ItemDao
}
