package unnamed;

import androidx.sqlite.SQLiteStatement;

/** The SQLite statement as HomeItemQuery names it; w02 is the one implementation. */
public interface DbStatement extends SQLiteStatement {
}
