/*
 * Ties a view's composition to a lifecycle, so lifecycle events either re-post the stored content
 * to the view or tear the composition down. dispose clears the view's wrapped-composition tag,
 * detaches from lifecycleRegistry and releases owner. setContent hands content to the view through
 * a ready callback.
 */
package unnamed;

import org.evreto.launcher.R;

public final class ComposeViewLifecycleObserver implements ViewCompositionHandle, LifecycleEventListener {
    public SuspendFunction2 content;
    public boolean disposed;
    public LifecycleHolder2 lifecycleRegistry;
    public final Resource owner;
    public final RectManagerHolder view;

    public ComposeViewLifecycleObserver(RectManagerHolder rectManager, Resource resource) {
        this.view = rectManager;
        this.owner = resource;
        // Starts with empty content, so an ON_CREATE that arrives before any setContent still has
        // something to post.
        this.content = EmptyContent.INSTANCE;
    }

    public final void dispose() {
        // The tag and observer cleanup runs only once, but owner.release() below runs on every
        // call, repeated or not.
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            LifecycleHolder2 lifecycle = this.lifecycleRegistry;
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
            this.lifecycleRegistry = null;
        }
        this.owner.release();
    }

    @Override
    public final void onStateChanged(LifecycleOwnerProvider source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
            return;
        }
        // ON_CREATE re-applies the stored content unless the observer is already disposed; other
        // events are ignored.
        if (event == LifecycleEvent.ON_CREATE && !this.disposed) {
            setContent(this.content);
        }
    }

    public final void setContent(SuspendFunction2 suspendFunction2) {
        ReadyCallback onReadyCallback = new ReadyCallback(9, this, suspendFunction2);
        this.view.setOnReadyForComposition(onReadyCallback);
    }
}
