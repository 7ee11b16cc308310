/*
 * Reports the device's cellular network type as NetworkTypeInfo values sent into a producer
 * channel. collect builds two telephony callbacks that share one listener, the environment and
 * three mutable holders for network type, display info and permission state. It registers the
 * first callback, and the second only if READ_PHONE_STATE is held, on the main executor, then
 * keeps the channel open until it closes. emitNetworkType turns such holders into one value with a
 * label such as "5G" or "3G", and sends the environment's default info whenever permission is
 * missing.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector

class NetworkTypeCollector(private val environment: NetworkProbeContext) {

    suspend fun collect(listener: ProducerScope<NetworkTypeInfo>) {
        val telephony = environment.telephonyManager
        val context = environment.context
        val executor = context.mainExecutor

        val networkTypeHolder = IntHolder()
        val displayInfoHolder = ObjectHolder()
        val telephonyPermissionGranted = BooleanHolder()

        val primaryCallback = PrimaryNetworkCallback(
            listener, telephonyPermissionGranted, networkTypeHolder, displayInfoHolder, environment,
        )
        val secondaryCallback = PhoneStateCallback(
            listener, telephonyPermissionGranted, networkTypeHolder, displayInfoHolder, environment,
        )

        try {
            telephony.registerTelephonyCallback(executor, primaryCallback)
        } catch (e: SecurityException) {
            // A refused registration still gives the consumer one value, and collect goes on to
            // the second callback.
            listener.trySend(environment.defaultInfo)
        }

        val hasPhoneStatePermission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_PHONE_STATE,
        ) == PackageManager.PERMISSION_GRANTED

        // The second callback is only registered when the phone state permission is held.
        if (hasPhoneStatePermission) {
            try {
                // A refusal here is ignored and no default is sent.
                telephony.registerTelephonyCallback(executor, secondaryCallback)
            } catch (_: SecurityException) {
            }
        }

        val flow = NetworkStateFlow(
            environment, primaryCallback, hasPhoneStatePermission, secondaryCallback,
        )
        // Suspends until the channel is closed or cancelled, then runs flow as the close handler.
        listener.awaitClose(flow)
    }

    suspend fun emitDefault(collector: FlowCollector<NetworkTypeInfo>) {
        // Emits the default without touching telephony.
        collector.emit(environment.defaultInfo)
    }

    companion object {
        fun emitNetworkType(
            listener: ProducerScope<NetworkTypeInfo>,
            telephonyPermissionGranted: BooleanHolder,
            networkTypeHolder: IntHolder,
            displayInfoHolder: ObjectHolder,
            environment: NetworkProbeContext,
        ) {
            // Without the permission flag the holders are ignored.
            if (!telephonyPermissionGranted.value) {
                listener.trySend(environment.defaultInfo)
                return
            }
            val transportType = networkTypeHolder.value
            val displayInfo = displayInfoHolder.value as TelephonyDisplayInfo?
            val label = try {
                val override = displayInfo?.overrideNetworkType
                // Override types win over the raw type: an NR_NSA override on an LTE connection
                // gives "5G", and LTE_CA gives "4G" where plain LTE gives "LTE".
                val resolvedNetworkType = when {
                    override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
                        override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE ||
                        override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED -> "5G"
                    override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO ||
                        override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA -> "4G"
                    else -> {
                        // With no display info yet, the manager's data network type is read; a
                        // SecurityException from it leaves the label null.
                        val rawType = displayInfo?.networkType
                            ?: environment.telephonyManager?.dataNetworkType
                        when (rawType) {
                            TelephonyManager.NETWORK_TYPE_NR -> "5G"
                            TelephonyManager.NETWORK_TYPE_LTE -> "LTE"
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA -> "3G"
                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_EDGE -> "2G"
                            else -> null
                        }
                    }
                }
                resolvedNetworkType
            } catch (_: SecurityException) {
                null
            }
            // The label is null for unlisted types, and the third field is always true here.
            listener.trySend(NetworkTypeInfo(transportType, label, true))
        }
    }
}
