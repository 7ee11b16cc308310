package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The battery source's flow (ContinuationWorker's body 10): registers for ACTION_BATTERY_CHANGED
 * while collected, sends the current state from the sticky intent at once, then each change.
 */
fun batteryStatusFlow(source: BatteryInfoSource): Flow<BatteryStatus> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            trySend(BatteryInfoSource.parseBatteryIntent(source, intent))
        }
    }
    val intent: Intent? = ContextCompat.registerReceiver(
        source.context, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
    )
    if (intent != null) {
        trySend(BatteryInfoSource.parseBatteryIntent(source, intent))
    }
    awaitClose { source.context.unregisterReceiver(receiver) }
}
