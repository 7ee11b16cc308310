/*
 * Tracks every network reported by the connectivity callback and publishes one combined state.
 * Each capability change or loss updates a map from network to NetworkState. publishBestState then
 * picks the connected entry with the highest strength, falling back to the source's default state.
 * Wi-Fi networks get a signal level and band derived from their WifiInfo, while other transports
 * are stored as the default state; onUnavailable clears the map and publishes the default
 * directly.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.ranges.RangesKt;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final HashMap networkStates;
    public final NetworkStateSource defaultState;
    public final StateListener stateListener;

    public NetworkStateCallback(HashMap hashMap, NetworkStateSource networkStateSource, StateListener stateListener) {
        this.networkStates = hashMap;
        this.defaultState = networkStateSource;
        this.stateListener = stateListener;
    }

    // Publishes the strongest connected network, or the default state when none is connected.
    public final void publishBestState() {
        NetworkState networkState;
        Collection values = this.networkStates.values();
        ArrayList connected = new ArrayList();
        for (Object value : values) {
            if (((NetworkState) value).connected) {
                connected.add(value);
            }
        }
        // Ties keep the first entry seen, since only a strictly greater strength replaces it.
        // HashMap order is unspecified, so which of two equally strong networks wins is not fixed.
        Iterator it = connected.iterator();
        if (!it.hasNext()) {
            networkState = null;
        } else {
            Object next = it.next();
            if (!it.hasNext()) {
                networkState = (NetworkState) next;
            } else {
                int i = ((NetworkState) next).strength;
                do {
                    Object next2 = it.next();
                    int i2 = ((NetworkState) next2).strength;
                    if (i < i2) {
                        next = next2;
                        i = i2;
                    }
                } while (it.hasNext());
                networkState = (NetworkState) next;
            }
        }
        if (networkState == null) {
            networkState = this.defaultState.defaultState;
        }
        this.stateListener.onStateChanged(networkState);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        NetworkState networkState;
        network.getClass();
        networkCapabilities.getClass();
        // Transport 1 is the platform's Wi-Fi transport; any other network is recorded with the
        // default state rather than removed.
        if (!networkCapabilities.hasTransport(1)) {
            networkState = this.defaultState.defaultState;
        } else {
            TransportInfo transportInfo = networkCapabilities.getTransportInfo();
            WifiInfo wifiInfo = transportInfo instanceof WifiInfo ? (WifiInfo) transportInfo : null;
            // Without WifiInfo, the RSSI falls back to -127 and the frequency below to 0, which
            // maps to the unknown band.
            int rssi = wifiInfo != null ? wifiInfo.getRssi() : -127;
            WifiManager wifiManager = this.defaultState.wifiManager;
            // The platform signal level is clamped to 0..4; without a WifiManager the level is 0.
            int coerceIn = RangesKt.coerceIn(wifiManager != null ? wifiManager.calculateSignalLevel(rssi) : 0, 0, 4);
            int frequency = wifiInfo != null ? wifiInfo.getFrequency() : 0;
            WifiBand wifiBand = WifiBand.UNKNOWN;
            // Bands by MHz: 2401 to 2499 is 2.4 GHz, 4900 to 5899 is 5 GHz, 5900 to 7125 is 6 GHz,
            // and anything else is unknown. For example, 5180 gives GHZ_5 and 2412 gives GHZ_2_4.
            if (2401 > frequency || frequency >= 2500) {
                if (4900 <= frequency && frequency < 5900) {
                    wifiBand = WifiBand.GHZ_5;
                } else if (5900 <= frequency && frequency < 7126) {
                    wifiBand = WifiBand.GHZ_6;
                }
            } else {
                wifiBand = WifiBand.GHZ_2_4;
            }
            // A Wi-Fi network is always marked connected, whatever its level.
            networkState = new NetworkState(true, coerceIn, wifiBand);
        }
        this.networkStates.put(network, networkState);
        publishBestState();
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        // Removing a network that is not in the map changes nothing, and the state is republished
        // either way.
        this.networkStates.remove(network);
        publishBestState();
    }

    @Override
    public final void onUnavailable() {
        // Skips publishBestState because the map is now empty and the result would be the default
        // anyway.
        this.networkStates.clear();
        this.stateListener.onStateChanged(this.defaultState.defaultState);
    }
}
