/*
 * Exposes battery state as a Flow built from a callbackFlow whose producer is a ContinuationWorker
 * bound to this source. distinctUntilChanged drops repeated equal statuses. parseBatteryIntent
 * turns one battery broadcast Intent into a percentage and a charging flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class BatteryInfoSource {
    public final Context context;
    public final Flow<BatteryStatus> batteryInfo;

    public BatteryInfoSource(Context context) {
        this.context = context;
        this.batteryInfo = FlowKt.distinctUntilChanged(FlowKt.callbackFlow(new ContinuationWorker(this, null, 10)));
    }

    public static final BatteryStatus parseBatteryIntent(BatteryInfoSource batteryInfoSource, Intent intent) {
        // Missing extras read as -1, which the check below turns into 0 percent.
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int percent = 0;
        // A zero scale is excluded, so there is no division by zero. Level 45 with scale 50 gives
        // 90, and level 2 with scale 3 truncates to 66.
        if (level >= 0 && scale > 0) {
            percent = (level * 100) / scale;
        }
        int status = intent.getIntExtra("status", -1);
        // Battery status 2 is charging, 5 is full.
        boolean charging = status == 2 || status == 5;
        return new BatteryStatus(percent, charging);
    }
}
