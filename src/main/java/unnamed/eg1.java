package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A BroadcastReceiver merged on a kind; no file holds it. Kind 2 (SettingsTask's time, time zone
 * and locale receiver) bumps the counter state it shares with SettingsObserver kind 1, as that
 * observer does for the 12/24-hour setting.
 */
public final class eg1 extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public eg1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2) {
            MutableStateHolder state = (MutableStateHolder) target;
            state.setValue(((Number) state.getValue()).intValue() + 1);
        }
    }
}
