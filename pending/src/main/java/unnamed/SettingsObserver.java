package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * ContentObserver whose behaviour depends on kind. Kind 0 launches a background task, kind 1
 * increments a counter and kind 2 signals a channel.
 */
public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(SettingsOwner settingsOwner) {
        // Kind 0 passes a null handler.
        super(null);
        this.kind = 0;
        this.target = settingsOwner;
    }

    public SettingsObserver(Object obj, Handler handler, int n) {
        super(handler);
        this.kind = n;
        this.target = obj;
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        switch (this.kind) {
            // Only kind 2 handles the Uri overload. The default super call forwards to
            // onChange(boolean), as ContentObserver does.
            case 2:
                ((Channel) this.target).trySend(Unit.INSTANCE);
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }

    @Override
    public void onChange(boolean z) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                SettingsOwner settingsOwner = (SettingsOwner) obj;
                CoroutineScope scope = settingsOwner.scope;
                DispatcherImpl defaultDispatcher = DispatcherProvider.defaultDispatcher;
                CoroutineBuilder.launch(scope, SchedulerDispatchers.background, new LauncherTaskContinuation(settingsOwner, null, 7), 2);
                return;
            }
            case 1: {
                MutableStateHolder mutable = (MutableStateHolder) obj;
                // Each change bumps the value by one, so readers see a new value on every
                // notification.
                mutable.setValue(((Number) mutable.getValue()).intValue() + 1);
                return;
            }
            default:
                super.onChange(z);
                return;
        }
    }

    public final int kind;
    public final Object target;
}
