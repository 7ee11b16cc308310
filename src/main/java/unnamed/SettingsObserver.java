/*
 * ContentObserver whose response to a change depends on kind. Kind 0 launches a
 * LauncherTaskContinuation for the calendar repository on the IO dispatcher within the
 * repository's own scope. Kind 1 increments an integer state holder. Kind 2 offers Unit into a
 * channel. The first constructor always sets kind 0 and gives no handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.Channel;

public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(CalendarRepository settingsOwner) {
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
        // Only kind 2 is handled in this overload; the others fall to the platform, whose default
        // calls the one-argument onChange.
        switch (this.kind) {
            case 2:
                ((Channel) this.target).offer(Unit.INSTANCE);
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
                CalendarRepository settingsOwner = (CalendarRepository) obj;
                CoroutineScope scope = settingsOwner.scope;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Each change starts a new launch; nothing joins or cancels earlier ones.
                CoroutineBuilder.launch(scope, Dispatchers.getIO(), new LauncherTaskContinuation(settingsOwner, null, 7), 2);
                return;
            }
            case 1: {
                MutableStateHolder mutable = (MutableStateHolder) obj;
                // The holder must contain a Number; each change raises it by one, so observers
                // always see a new value.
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
