package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The mobile-network source (graph id 13): the TelephonyManager its callbacks register on, the info
 * reported without telephony access, whether READ_PHONE_STATE was granted at the last check, the
 * count of its changes (ActionDispatcher's default kind counts them) and the flow of the network type.
 */
class NetworkProbeContext(@JvmField val context: Context) {
    @JvmField val telephonyManager: TelephonyManager = context.getSystemService(TelephonyManager::class.java)!!
    @JvmField val defaultInfo = NetworkTypeInfo(TelephonyManager.NETWORK_TYPE_UNKNOWN, null, false)
    @JvmField var granted: Boolean = false
    @JvmField val checks = MutableStateFlow(0)

    /**
     * The mobile network type while collected, through NetworkTypeCollector's telephony callbacks,
     * registered again when the permission changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val networkType: Flow<NetworkTypeInfo> =
        checks.flatMapLatest { callbackFlow { NetworkTypeCollector(this@NetworkProbeContext).collect(this) } }
}
