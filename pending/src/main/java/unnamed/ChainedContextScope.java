/*
 * Wraps an optional upstream scope: status, closed state, duration, flush and write go to it, or
 * to ScopeFactory.EMPTY when it is null, while the context belongs to this scope. That context is
 * merged once at construction from the given callback and the upstream's context. withContext
 * merges again, then either re-wraps the upstream or passes the merge into it, depending on
 * isCancelPropagated. reset and release are unsupported and throw.
 */
package unnamed;

public final class ChainedContextScope extends ScopeBase {
    public final ScopeBase upstream;
    public final boolean isCancelPropagated;
    public final boolean cancelUpstream;
    public final long startTime;
    public Callback context;

    public ChainedContextScope(ScopeBase scopeBase, Callback callback, boolean isCancelPropagated, boolean cancelUpstream) {
        super(0L, Status.ACTIVE);
        ScopeHolder holder = ScopeFactory.holder;
        this.upstream = scopeBase;
        this.isCancelPropagated = isCancelPropagated;
        this.cancelUpstream = cancelUpstream;
        // A null upstream and an upstream with a null context both fall back to EMPTY's context as
        // the base of the merge.
        Callback delegateContext = (scopeBase == null) ? null : scopeBase.getContext();
        if (delegateContext == null) delegateContext = ScopeFactory.EMPTY.context;
        this.context = ScopeFactory.mergeContext(callback, delegateContext, isCancelPropagated);
        this.startTime = WidgetPickerUi.currentThreadId();
    }

    public final ScopeBase delegate() {
        ScopeBase scope = this.upstream;
        return (scope == null) ? ScopeFactory.EMPTY : scope;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        // Cancellation reaches the upstream only when cancelUpstream is set, and a null upstream
        // is skipped here rather than replaced by EMPTY.
        if (this.cancelUpstream) {
            ScopeBase scope = this.upstream;
            if (scope != null) scope.cancel();
        }
    }

    @Override
    public final Status getStatus() {
        return delegate().getStatus();
    }

    @Override
    public final Callback getContext() {
        return this.context;
    }

    @Override
    public final boolean isClosed() {
        return delegate().isClosed();
    }

    @Override
    public final long getDuration() {
        return delegate().getDuration();
    }

    @Override
    public final void reset() {
        ContextErrors.throwUnsupported();
        throw null;
    }

    @Override
    public final void release() {
        ContextErrors.throwUnsupported();
        throw null;
    }

    @Override
    public final void flush() {
        delegate().flush();
    }

    @Override
    public final Callback getParent() {
        return null;
    }

    @Override
    public final void write(Sink sink) {
        delegate().write(sink);
    }

    @Override
    public final ScopeBase withContext(Callback newContext) {
        // This merge always passes true, whatever this scope's own isCancelPropagated is.
        Callback merged = ScopeFactory.mergeContext(newContext, getContext(), true);
        if (!this.isCancelPropagated) {
            ScopeBase scope = delegate();
            // Without cancel propagation the upstream is asked for a scope with a null context,
            // and the merged context is attached through withUpstream instead of being merged into
            // the upstream itself.
            return ScopeFactory.withUpstream(scope.withContext(null), merged, true);
        }
        return delegate().withContext(merged);
    }
}
