package unnamed;

import androidx.sqlite.SQLiteConnection;

/** The SQLite connection as HomeItemQuery names it; u02 is the one implementation. */
public interface DbConnection extends SQLiteConnection {
    @Override
    DbStatement prepare(String sql);
}
