package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * A SQLite connection under the minified name the DAO bodies cast to: G is prepare. Wraps the
 * real androidx.sqlite connection Room hands out; its statements come back as w02.
 */
public final class u02 implements DbConnection {
    public final SQLiteConnection connection;

    public u02(SQLiteConnection connection) {
        this.connection = connection;
    }

    /** Wraps a connection, unless it already is one. */
    public static u02 of(SQLiteConnection connection) {
        return connection instanceof u02 ? (u02) connection : new u02(connection);
    }

    public w02 G(String sql) {
        return prepare(sql);
    }

    @Override
    public w02 prepare(String sql) {
        return new w02(connection.prepare(sql));
    }

    @Override
    public boolean inTransaction() {
        return connection.inTransaction();
    }

    @Override
    public void close() {
        connection.close();
    }
}
