/*
 * Forwards any completion to handler.a and ignores the cause; r always reports false.
 */
package unnamed;

public final class CancellationHandler extends yw0 {
    public final x50 handler;

    public CancellationHandler(x50 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean r() {
        return false;
    }

    @Override
    public final void s(Throwable cause) {
        handler.a();
    }
}
