/*
 * Wraps another SqlStatement and forwards each call to it with the same arguments. The exception
 * is close, which resets the delegate and clears its bindings without closing it.
 */
package unnamed;

public final class DelegatingStatement implements SqlStatement {
    /**
     * Fixed at construction; every method goes through this one statement.
     */
    public final SqlStatement delegate;

    public DelegatingStatement(SqlStatement delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isReadOnly() {
        return this.delegate.isReadOnly();
    }

    @Override
    public final void bindNull(int i) {
        this.delegate.bindNull(i);
    }

    @Override
    public final void bindLong(int i, long j) {
        this.delegate.bindLong(i, j);
    }

    @Override
    public final void close() {
        // The delegate stays open here: it is reset first, then its bindings are cleared, so the
        // same statement can be bound and stepped again.
        this.delegate.reset();
        this.delegate.clearBindings();
    }

    @Override
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public final void bindText(String text, int columnIndex) {
        this.delegate.bindText(text, columnIndex);
    }

    @Override
    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int i) {
        return this.delegate.getColumnName(i);
    }

    @Override
    public final long getLong(int i) {
        return this.delegate.getLong(i);
    }

    @Override
    public final String getText(int i) {
        return this.delegate.getText(i);
    }

    @Override
    public final boolean isNull(int i) {
        return this.delegate.isNull(i);
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final boolean step() {
        return this.delegate.step();
    }
}
