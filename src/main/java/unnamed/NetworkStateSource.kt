package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

/**
 * The Wi-Fi source (graph id 16): the managers NetworkStateCallback reads, and the state reported
 * for no network or a network that is not Wi-Fi.
 */
class NetworkStateSource(@JvmField val context: Context) {
    @JvmField val connectivityManager: ConnectivityManager? = context.getSystemService(ConnectivityManager::class.java)
    @JvmField val wifiManager: WifiManager? = context.getSystemService(WifiManager::class.java)
    @JvmField val defaultState = NetworkState(false, 0, WifiBand.UNKNOWN)
}
