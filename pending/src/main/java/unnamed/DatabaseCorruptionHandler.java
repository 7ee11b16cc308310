/*
 * Responds to SQLite reporting a corrupted database by logging its path and deleting its files.
 * The reported database is wrapped in a DatabaseWrapper stored in the shared dbHolder. A closed
 * database loses its main file; an open one is closed first, and then each attached file is
 * deleted.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {
    public final UpdateResult openHelper;
    public final MutationFlag dbHolder;

    public DatabaseCorruptionHandler(UpdateResult openHelper, MutationFlag dbHolder) {
        super();
        this.openHelper = openHelper;
        this.dbHolder = dbHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        int unused = Logging.marker;
        dbObj.getClass();
        MutationFlag holder = this.dbHolder;
        DatabaseWrapper refValue = (DatabaseWrapper) holder.value;
        // Keeps the stored wrapper only when it wraps this same database, so holder.value wraps
        // the reported database from here on.
        if (refValue == null || !refValue.database.equals(dbObj)) {
            refValue = new DatabaseWrapper(dbObj);
            holder.value = refValue;
        }
        SQLiteDatabase dbRef = refValue.database;
        this.openHelper.getClass();

        String str = "Corruption reported by sqlite on database: " + dbRef.getPath();
        Log.e("SupportSQLite", str);

        if (!dbRef.isOpen()) {
            String path = dbRef.getPath();
            if (path != null) {
                UpdateResult.deleteDatabaseFile(path);
            }
            return;
        }

        List<Pair<String, String>> attachedDbs = null;

        try {
            try {
                // Read before closing, because a closed database yields no list; a failed read
                // leaves it null.
                attachedDbs = dbRef.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }
            try {
                // close() may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                refValue.close();
            } catch (IOException ignored) {
            }
        } finally {
            // Runs even if close throws an unchecked exception; the attached list includes the
            // main database, and without a list only the main path is deleted.
            if (attachedDbs != null) {
                for (Pair<String, String> pair : attachedDbs) {
                    Object second = pair.second;
                    // A null path throws NullPointerException here.
                    second.getClass();
                    UpdateResult.deleteDatabaseFile((String) second);
                }
            } else {
                String path = dbRef.getPath();
                if (path != null) {
                    UpdateResult.deleteDatabaseFile(path);
                }
            }
        }
    }
}
