/*
 * Exercises objects from the app's dependency graph against Robolectric shadows, each fetched from
 * its lazy slot and cast to its type. Flow sources are subscribed first, then the shadowed system
 * service is made to report a change, and the values the flow gave are compared. The layout tests
 * write rows through the database's dao, run loadWidgetLayout and then arrangeWidgets, and read
 * back the rows that remain.
 */
package unnamed

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.Manifest
import android.app.Application
import android.os.BatteryManager
import android.os.Looper
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import org.evreto.launcher.InstalledApps
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import org.robolectric.shadows.ShadowTelephonyManager
import android.os.Process
import android.os.UserManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import kotlinx.coroutines.runBlocking
import org.evreto.launcher.LauncherApplication
import org.evreto.launcher.data.local.LauncherDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Objects of the app's graph at work: the app list (id 3), the battery (id 12), mobile network (id 13) and Wi-Fi (id 16) sources, the layout backup (id 11). */
@RunWith(RobolectricTestRunner::class)
class GraphSourcesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = (context as LauncherApplication).component as DependencyContainer

    @Test
    fun anAppInstalledLaterJoinsTheAppListInLabelOrder() = runBlocking {
        InstalledApps.add(context, "com.example.mail", "com.example.mail.Inbox")
        // Unlimited capacity, so the collector's sends never suspend.
        val lists = Channel<List<AppItem>>(Channel.UNLIMITED)
        // Collects on Dispatchers.Default, leaving the runBlocking thread free to drive the main
        // looper below.
        val collecting = launch(Dispatchers.Default) { (graph.lazyComponent3.get() as LauncherController).apps.collect { lists.send(it) } }
        // The first list holds only the app installed before collection began.
        assertEquals(listOf("com.example.mail"), withTimeout(5000) { lists.receive() }.map { it.packageName })

        InstalledApps.add(context, "com.example.atlas", "com.example.atlas.Main")
        // The package event is sent again until the list source has registered for it.
        val next = withTimeout(5000) {
            var list: List<AppItem>? = null
            while (list == null) {
                // Each try sends the package event again.
                shadowOf(context.getSystemService(LauncherApps::class.java)).notifyPackageAdded("com.example.atlas")
                // Idling the main looper delivers the callback to whatever has registered.
                shadowOf(Looper.getMainLooper()).idle()
                // Each try waits 100 ms for a list; null means try again, all within the 5 s
                // limit.
                list = withTimeoutOrNull(100) { lists.receive() }
            }
            list
        }
        // runBlocking waits for its children, so the endless collector must be cancelled before
        // the test can return.
        collecting.cancel()

        // atlas sorts before mail, and the list holds both.
        assertEquals(listOf("com.example.atlas", "com.example.mail"), next.map { it.packageName })
    }

    @Test
    fun theBatterySourceReportsPercentAndChargingFromTheStickyIntent() = runBlocking {
        // Level 57 of scale 200 is 28.5 percent, reported as 28; the full status counts as
        // charging.
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 57).putExtra("scale", 200)
                .putExtra("status", BatteryManager.BATTERY_STATUS_FULL)
        )
        val source = graph.lazyComponent12.get() as BatteryInfoSource

        assertEquals(BatteryStatus(28, true), source.batteryInfo.first())
    }

    @Test
    fun aRestoredLayoutDropsMissingAppsAndPromotesALoneFolderChild() = runBlocking {
        // The current user's serial; each row carries it so it matches the installed entries
        // below.
        val serial = context.getSystemService(UserManager::class.java)!!.getSerialNumberForUser(Process.myUserHandle())
        val dao = (graph.lazyComponent9.get() as LauncherDatabase).itemDao()
        // Row 1, the mail app, at page 0, cell (0, 0) of the top level.
        dao.insert(HomeItem(id = 1, containerId = -1, packageName = "com.example.mail", className = "com.example.mail.Inbox", userSerial = serial, page = 0, cellX = 0, cellY = 0))
        // Row 2, folder "Tools", at page 0, cell (2, 3).
        dao.insert(HomeItem(id = 2, containerId = -1, folderName = "Tools", packageName = "", className = "", userSerial = serial, page = 0, cellX = 2, cellY = 3))
        // Row 3, the maps app, inside folder 2, its only child.
        dao.insert(HomeItem(id = 3, containerId = 2, packageName = "com.example.maps", className = "com.example.maps.Map", userSerial = serial, page = 0, cellX = 0, cellY = 0))
        // Row 4, an app missing from the installed list.
        dao.insert(HomeItem(id = 4, containerId = -1, packageName = "com.example.gone", className = "com.example.gone.Main", userSerial = serial, page = 1, cellX = 0, cellY = 0))
        val builder = graph.lazyComponent11.get() as WidgetLayoutBuilder

        val backup = builder.loadWidgetLayout(1000L, "launcher")
        // Installed entries as package/class/serial; the gone app is not among them.
        val installed = arrayListOf("com.example.mail/com.example.mail.Inbox/$serial", "com.example.maps/com.example.maps.Map/$serial")
        val result = builder.arrangeWidgets(backup, installed)

        assertEquals(WidgetLayoutResult(2, 2), result)
        val rows = dao.loadItems().associateBy { it.id }
        // The missing app's row is dropped, and so is the folder, whose lone child remains.
        assertEquals(setOf(1L, 3L), rows.keys)
        // The child takes the folder's place: top level, page 0, cell (2, 3).
        assertEquals("-1 0 2 3", rows.getValue(3).let { "${it.containerId} ${it.page} ${it.cellX} ${it.cellY}" })
    }

    @Test
    fun theWifiSourceReportsTheConnectedNetworksLevelAndBand() = runBlocking {
        val source = graph.lazyComponent16.get() as NetworkStateSource
        // Unconfined and UNDISPATCHED start collecting here, so the source registers its network
        // callback before the callback list is read; take(2) keeps the first value and the one the
        // change brings.
        val states = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { source.state.take(2).toList() }
        // RSSI -50 and 5180 MHz, a frequency in the 5 GHz band.
        val wifi = ShadowWifiInfo.newInstance().also {
            shadowOf(it).setRssi(-50)
            shadowOf(it).setFrequency(5180)
        }
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).setTransportInfo(wifi)
        }
        val callbacks = shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks

        // single() requires the source to have registered exactly one callback.
        callbacks.single().onCapabilitiesChanged(ShadowNetwork.newInstance(100), capabilities)

        // The level comes from the source's own Wi-Fi manager, so the expected value matches its
        // scale.
        val level = source.wifiManager!!.calculateSignalLevel(-50)
        assertEquals(listOf(source.defaultState, NetworkState(true, level, WifiBand.GHZ_5)), states.await())
    }

    @Test
    fun aRestoredShortcutTheAppNoLongerHasIsDropped() = runBlocking {
        val serial = context.getSystemService(UserManager::class.java)!!.getSerialNumberForUser(Process.myUserHandle())
        // The app has a dynamic shortcut "compose" but none named "drafts".
        shadowOf(context.getSystemService(LauncherApps::class.java)).addDynamicShortcut(
            ShortcutInfo.Builder(context, "compose").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_SEND)).build()
        )
        val dao = (graph.lazyComponent9.get() as LauncherDatabase).itemDao()
        dao.insert(HomeItem(id = 1, containerId = -1, packageName = context.packageName, className = "", userSerial = serial, shortcutId = "compose", page = 0, cellX = 0, cellY = 0))
        dao.insert(HomeItem(id = 2, containerId = -1, packageName = context.packageName, className = "", userSerial = serial, shortcutId = "drafts", page = 0, cellX = 1, cellY = 0))
        val builder = graph.lazyComponent11.get() as WidgetLayoutBuilder

        // The only installed entry is this app's LauncherActivity.
        val result = builder.arrangeWidgets(builder.loadWidgetLayout(1000L, "launcher"), arrayListOf("${context.packageName}/org.evreto.launcher.LauncherActivity/$serial"))

        assertEquals(WidgetLayoutResult(1, 1), result)
        // The "drafts" row is dropped and "compose" remains.
        assertEquals(listOf("compose"), dao.loadItems().map { it.shortcutId })
    }

    @Test
    fun theMobileNetworkTypeFollowsTheDataNetworkAndTheDisplayOverride() = runBlocking {
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val source = graph.lazyComponent13.get() as NetworkProbeContext
        // Subscribes before the changes below, collecting the first two types.
        val types = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { source.networkType.take(2).toList() }
        val telephony = shadowOf(source.telephonyManager)

        // The data network becomes LTE, and the registered listener hears the connection with that
        // type.
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        (telephony.lastTelephonyCallback as TelephonyCallback.DataConnectionStateListener)
            .onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED, TelephonyManager.NETWORK_TYPE_LTE)
        // An NR_NSA display override on LTE must change the label to "5G".
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA))

        // Idling the main looper delivers the display-info change.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("LTE", "5G"), withTimeout(5000) { types.await() }.map { it.label })
    }

    @Test
    fun withoutPhoneStateAccessTheNetworkTypeIsTheDefault() = runBlocking {
        val source = graph.lazyComponent13.get() as NetworkProbeContext
        // Without READ_PHONE_STATE, the first value the flow gives is checked.
        val types = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { source.networkType.first() }

        // A display change is made anyway; it must not alter the value.
        shadowOf(source.telephonyManager).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
            TelephonyManager.NETWORK_TYPE_NR, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(source.defaultInfo, withTimeout(5000) { types.await() })
    }
}
