/*
 * Adapts an androidx.sqlite statement to DbStatement by delegation. Each interface method and each
 * of the three short aliases calls the matching method on statement and returns its result
 * unchanged. Bindings, the row cursor and the open or closed state therefore all live in the one
 * wrapped statement.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared SQLite statement under the minified name the DAO bodies use: c is bindLong, C is
 * step, h is getText. Hands every call on to the real androidx.sqlite statement.
 */
public final class w02 implements DbStatement {
    /**
     * Owned through this wrapper: close here closes it, so the wrapper is not used once closed.
     */
    public final SQLiteStatement statement;

    public w02(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Bind indices start at 1, as in SQLite, while getText and the other column reads count
     * columns from 0.
     */
    public void c(int index, long value) {
        statement.bindLong(index, value);
    }

    /**
     * True while a row is ready to read and false once the statement has no more rows; callers
     * step before reading columns.
     */
    public boolean C() {
        return statement.step();
    }

    public String h(int index) {
        return statement.getText(index);
    }

    @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
    @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
    @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
    @Override public void bindText(int index, String value) { statement.bindText(index, value); }
    @Override public void bindNull(int index) { statement.bindNull(index); }
    @Override public byte[] getBlob(int index) { return statement.getBlob(index); }
    @Override public double getDouble(int index) { return statement.getDouble(index); }
    @Override public long getLong(int index) { return statement.getLong(index); }
    @Override public String getText(int index) { return statement.getText(index); }
    @Override public boolean isNull(int index) { return statement.isNull(index); }
    @Override public int getColumnCount() { return statement.getColumnCount(); }
    @Override public String getColumnName(int index) { return statement.getColumnName(index); }
    @Override public int getColumnType(int index) { return statement.getColumnType(index); }
    @Override public boolean step() { return statement.step(); }
    /**
     * reset rewinds the statement to before its first step but keeps bound values; clearBindings
     * is what drops them.
     */
    @Override public void reset() { statement.reset(); }
    @Override public void clearBindings() { statement.clearBindings(); }
    @Override public void close() { statement.close(); }
}
