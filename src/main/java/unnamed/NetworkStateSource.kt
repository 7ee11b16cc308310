package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The Wi-Fi source (graph id 16): the managers NetworkStateCallback reads, the state reported for no
 * network or a network that is not Wi-Fi, and the flow of the strongest Wi-Fi network's state.
 */
class NetworkStateSource(@JvmField val context: Context) {
    @JvmField val connectivityManager: ConnectivityManager? = context.getSystemService(ConnectivityManager::class.java)
    @JvmField val wifiManager: WifiManager? = context.getSystemService(WifiManager::class.java)
    @JvmField val defaultState = NetworkState(false, 0, WifiBand.UNKNOWN)

    /**
     * While collected, a NetworkStateCallback on the Wi-Fi networks reports each change
     * (ContinuationWorker's body 18); the default state is sent once the callback is registered.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val state: Flow<NetworkState> =
        callbackFlow(ContinuationWorker(this, null, 18) as suspend ProducerScope<NetworkState>.() -> Unit)
}
