package unnamed

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The mobile-network source (graph id 13): the TelephonyManager its callbacks register on, the info
 * reported without telephony access, and whether READ_PHONE_STATE was granted at the last check.
 */
class NetworkProbeContext(@JvmField val context: Context) {
    @JvmField val telephonyManager: TelephonyManager? = context.getSystemService(TelephonyManager::class.java)
    @JvmField val defaultInfo = NetworkTypeInfo(TelephonyManager.NETWORK_TYPE_UNKNOWN, null, false)
    @JvmField var granted: Boolean = false
}
