/*
 * Holds the context, content observer and broadcast receiver that one listener effect registered,
 * so that dispose can undo both registrations through that same context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.ContentObserver;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

/** The result of SettingsTask's listener effect: on dispose it unregisters the observer and the receiver. */
public final class l41 implements DisposableEffectResult {
    private final Context context;
    private final ContentObserver observer;
    private final BroadcastReceiver receiver;

    public l41(DisposableEffectScope scope, Context context, ContentObserver observer, BroadcastReceiver receiver) {
        this.context = context;
        this.observer = observer;
        this.receiver = receiver;
    }

    @Override
    public void dispose() {
        // Each call needs the very instance that was registered; dispose should run once, since
        // Context.unregisterReceiver throws for a receiver that is no longer registered.
        context.getContentResolver().unregisterContentObserver(observer);
        context.unregisterReceiver(receiver);
    }
}
