package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The mobile-network source (graph id 13): the TelephonyManager its callbacks register on, the info
 * reported without telephony access, whether READ_PHONE_STATE was granted at the last check, and
 * the flow of the network type.
 */
class NetworkProbeContext(@JvmField val context: Context) {
    @JvmField val telephonyManager: TelephonyManager = context.getSystemService(TelephonyManager::class.java)!!
    @JvmField val defaultInfo = NetworkTypeInfo(TelephonyManager.NETWORK_TYPE_UNKNOWN, null, false)
    @JvmField var granted: Boolean = false

    /** The mobile network type while collected, through NetworkTypeCollector's telephony callbacks. */
    @JvmField val networkType: Flow<NetworkTypeInfo> = callbackFlow { NetworkTypeCollector(this@NetworkProbeContext).collect(this) }
}
