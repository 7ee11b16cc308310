/*
 * Runs one of two deferred tasks chosen by kind, casting its three untyped slots to match that
 * kind. Kind 0 starts a floating action mode on the host's view through a callback adapter, stores
 * the result on the host, and closes the toolbar session when no mode started. Any other kind gets
 * a font emoji config for the loader's context, gives the pool to its metadata loader, and starts
 * loading with a callback. Any throwable is reported to the callback and the pool is shut down.
 */
package unnamed;

import android.view.ActionMode;

import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionModeHost adapter = (ActionModeHost) this.first;
                ToolbarCallbacks callbacks = (ToolbarCallbacks) this.second;
                ToolbarSession session = (ToolbarSession) this.third;
                // If no mode is started the result is null, and the toolbar session is closed.
                ActionMode startActionMode = adapter.view.startActionMode(new ActionModeCallbackAdapter(callbacks), ActionMode.TYPE_FLOATING);
                adapter.currentMode = startActionMode;
                ComposeUtils.objectsEqual(adapter.currentMode, startActionMode);
                if (startActionMode == null) {
                    session.close();
                }
                return;
            default:
                EmojiInitializer loader = (EmojiInitializer) this.first;
                uv callback = (uv) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontEmojiConfig provider = Vectors.createFontConfig(loader.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) (MetadataLoader) provider.metadataLoader;
                    // The executor is assigned under the loader's own lock, and before load is
                    // called, so loading is handed the pool passed in here.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    ((MetadataLoader) provider.metadataLoader).load(new LoadCallback(callback, threadPoolExecutor));
                    return;
                } catch (Throwable t) {
                    callback.E(t);
                    // On failure no load is running, so the pool is shut down right after the
                    // callback hears of the error.
                    threadPoolExecutor.shutdown();
                    return;
                }
        }
    }
}
