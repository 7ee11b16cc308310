package unnamed

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import kotlinx.coroutines.channels.ProducerScope

/**
 * NetworkTypeCollector's first callback: keeps the latest display info (its override type tells
 * 5G and 4G apart) and reports the network type again.
 */
class PrimaryNetworkCallback(
    private val listener: ProducerScope<NetworkTypeInfo>,
    private val telephonyPermissionGranted: BooleanHolder,
    private val networkTypeHolder: IntHolder,
    private val displayInfoHolder: ObjectHolder,
    private val environment: NetworkProbeContext,
) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        displayInfoHolder.value = telephonyDisplayInfo
        NetworkTypeCollector.emitNetworkType(listener, telephonyPermissionGranted, networkTypeHolder, displayInfoHolder, environment)
    }
}

/**
 * NetworkTypeCollector's second callback, registered only with READ_PHONE_STATE: keeps the data
 * network type, marks telephony as readable, and reports the network type again.
 */
class PhoneStateCallback(
    private val listener: ProducerScope<NetworkTypeInfo>,
    private val telephonyPermissionGranted: BooleanHolder,
    private val networkTypeHolder: IntHolder,
    private val displayInfoHolder: ObjectHolder,
    private val environment: NetworkProbeContext,
) : TelephonyCallback(), TelephonyCallback.DataConnectionStateListener {
    override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
        telephonyPermissionGranted.value = true
        networkTypeHolder.value = networkType
        NetworkTypeCollector.emitNetworkType(listener, telephonyPermissionGranted, networkTypeHolder, displayInfoHolder, environment)
    }
}

/** Run when the network-type flow closes: unregisters the callbacks NetworkTypeCollector registered. */
class NetworkStateFlow(
    private val environment: NetworkProbeContext,
    private val primaryCallback: PrimaryNetworkCallback,
    private val secondaryRegistered: Boolean,
    private val secondaryCallback: PhoneStateCallback,
) : () -> Unit {
    override fun invoke() {
        val telephony = environment.telephonyManager
        telephony.unregisterTelephonyCallback(primaryCallback)
        if (secondaryRegistered) {
            telephony.unregisterTelephonyCallback(secondaryCallback)
        }
    }
}
