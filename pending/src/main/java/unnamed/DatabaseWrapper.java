/*
 * A Closeable wrapper that forwards transaction, SQL execution and open-state calls straight to
 * one SQLiteDatabase. Callers keep the Android transaction order: begin (exclusive or
 * non-exclusive), then setTransactionSuccessful, then endTransaction, which commits only if
 * success was set. The static block creates two lazy values in publication mode that differ only
 * in the id given to their initializer.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

public final class DatabaseWrapper implements Closeable {
    public static final String[] EMPTY_ARGS = new String[0];
    public static final LazyValue lazyPrimary;
    public static final LazyValue lazySecondary;
    public final SQLiteDatabase database;

    static {
        LazyInitializer primaryInitializer = new LazyInitializer(23);
        LazyMode mode = LazyMode.PUBLICATION;
        lazyPrimary = AppBanner.lazy(mode, primaryInitializer);
        lazySecondary = AppBanner.lazy(mode, new LazyInitializer(24));
    }

    public DatabaseWrapper(final SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public void close() {
        this.database.close();
    }

    public void beginTransactionNonExclusive() {
        this.database.beginTransactionNonExclusive();
    }

    public void endTransaction() {
        this.database.endTransaction();
    }

    public boolean isOpen() {
        return this.database.isOpen();
    }

    public void execSql(final String sql) {
        this.database.execSQL(sql);
    }

    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    public boolean inTransaction() {
        return this.database.inTransaction();
    }
}
