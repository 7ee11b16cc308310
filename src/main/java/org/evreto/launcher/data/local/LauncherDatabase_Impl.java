/*
 * Gives Room the concrete LauncherDatabase for schema version 7. On a fresh file the open delegate
 * creates home_items plus Room's master row. On each open it checks that the stored home_items
 * table matches the expected columns exactly. The invalidation tracker observes home_items alone,
 * and clearAllTables empties that table. itemDao builds one ItemDao per database instance on first
 * call and hands the same one to every later caller.
 */
package org.evreto.launcher.data.local;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import unnamed.ItemDao;

/**
 * The implementation Room finds by name for LauncherDatabase: creates, checks and drops the
 * home_items table, tracks it for invalidation and hands out the one ItemDao.
 */
public final class LauncherDatabase_Impl extends LauncherDatabase {
    /** MD5 of the CREATE statement of home_items; stored in room_master_table and checked on open. */
    static final String IDENTITY_HASH = "d9c63beb5ca7204a37452a781f5740df";

    private volatile ItemDao itemDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The version must equal the one on @Database, and Room compares the hash stored in the
        // file with these to tell whether the file holds this schema.
        return new RoomOpenDelegate(7, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Columns, types and NOT NULL flags here must stay in step with onValidateSchema,
                // or a database this method has just created fails validation on open.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `containerId` INTEGER NOT NULL, `folderName` TEXT, `packageName` TEXT NOT NULL, `className` TEXT NOT NULL, `userSerial` INTEGER NOT NULL, `shortcutId` TEXT, `page` INTEGER NOT NULL, `cellX` INTEGER NOT NULL, `cellY` INTEGER NOT NULL, `spanX` INTEGER NOT NULL, `spanY` INTEGER NOT NULL, `appWidgetId` INTEGER, `widgetProvider` TEXT, `builtinType` TEXT)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id keeps a single master row, and INSERT OR REPLACE overwrites it
                // instead of adding a second one.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Only home_items is dropped; room_master_table stays and gets its row rewritten
                // when createAllTables runs again.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_items`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Binds the tracker to this connection so later changes to home_items reach
                // observers.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Map<String, TableInfo.Column> columns = new HashMap<>(15);
                // Primary-key position 1 marks id as the only key column; every other column has
                // 0, and true means NOT NULL.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("containerId", new TableInfo.Column("containerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("className", new TableInfo.Column("className", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("userSerial", new TableInfo.Column("userSerial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("shortcutId", new TableInfo.Column("shortcutId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("cellX", new TableInfo.Column("cellX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("cellY", new TableInfo.Column("cellY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("spanX", new TableInfo.Column("spanX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("spanY", new TableInfo.Column("spanY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("widgetProvider", new TableInfo.Column("widgetProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("builtinType", new TableInfo.Column("builtinType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indices are expected, so an index present in the file but
                // not here makes the comparison fail.
                TableInfo expected = new TableInfo("home_items", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(connection, "home_items");
                // Any difference in a column's type, nullability or key position, or an extra or
                // missing column, fails the open, and the message carries both table descriptions.
                if (!expected.equals(existing)) {
                    return new RoomOpenDelegate.ValidationResult(false, "home_items(unnamed.HomeItem).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables or views, so home_items is the only
        // observed name.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "home_items");
    }

    @Override
    public void clearAllTables() {
        // false tells Room there are no foreign keys to defer while deleting, which holds because
        // home_items declares none.
        performClear(false, "home_items");
    }

    @Override
    public ItemDao itemDao() {
        // Fast path without the lock; the volatile field makes a fully built DAO visible to other
        // threads.
        if (itemDao != null) {
            return itemDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing on the first call still
            // share one ItemDao.
            if (itemDao == null) {
                itemDao = new ItemDao(this);
            }
            return itemDao;
        }
    }
}
