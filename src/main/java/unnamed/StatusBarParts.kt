@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.AlarmManager
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.provider.Settings
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/*
 * The status bar row (StatusBarContent) on the home screen: the names its body calls, and the
 * row's caller, which feeds it from the graph's status sources.
 */

/** Which of the device's modes the status row shows an icon for. */
class StatusFlags(
    @JvmField val alarm: Boolean, @JvmField val doNotDisturb: Boolean, @JvmField val silent: Boolean,
    @JvmField val vibrate: Boolean, @JvmField val location: Boolean, @JvmField val nfc: Boolean,
    @JvmField val dataSaver: Boolean, @JvmField val bluetooth: Boolean, @JvmField val vpn: Boolean,
    @JvmField val airplane: Boolean,
) {
    companion object {
        private fun on(check: () -> Boolean): Boolean = runCatching(check).getOrDefault(false)

        /** The modes as the system services report them now; a mode that can't be read counts as off. */
        @JvmStatic
        fun read(context: Context): StatusFlags {
            val audio = context.getSystemService(AudioManager::class.java)
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            return StatusFlags(
                alarm = on { context.getSystemService(AlarmManager::class.java)!!.nextAlarmClock != null },
                doNotDisturb = on {
                    val filter = context.getSystemService(NotificationManager::class.java)!!.currentInterruptionFilter
                    filter != NotificationManager.INTERRUPTION_FILTER_ALL && filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN
                },
                silent = on { audio!!.ringerMode == AudioManager.RINGER_MODE_SILENT },
                vibrate = on { audio!!.ringerMode == AudioManager.RINGER_MODE_VIBRATE },
                location = on { context.getSystemService(LocationManager::class.java)!!.isLocationEnabled },
                nfc = on { NfcAdapter.getDefaultAdapter(context)!!.isEnabled },
                dataSaver = on { connectivity!!.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED },
                bluetooth = on { context.getSystemService(BluetoothManager::class.java)!!.adapter!!.isEnabled },
                vpn = on {
                    connectivity!!.getNetworkCapabilities(connectivity.activeNetwork)!!.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                },
                airplane = on { Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0 },
            )
        }
    }
}

/** The colours of a signal level: [color] for a signal, [weakColor] for level 0 (no bars). */
class LevelColors(@JvmField val color: Long, @JvmField val weakColor: Long) {
    fun colorFor(level: Int): Long = if (level <= 0) weakColor else color
}

/** One extra item of the status row: an icon (0 for none) and its text. */
class StatusItem(@JvmField val icon: Int, @JvmField val text: String)

/** The status row's pieces, each one child of the row's layout. */
object StatusBarItems {
    /** The top of a layout in the window, in whole pixels. */
    @JvmStatic
    fun windowTop(coordinates: LayoutCoordinates): Int = coordinates.positionInWindow().y.toInt()

    /** A slot of the row holding [content] (a composable block), centred. */
    @JvmStatic
    @Composable
    fun statusSlot(content: Any) {
        Box(contentAlignment = Alignment.Center) { (ComposableSlot.of(content) as @Composable () -> Unit)() }
    }

    /** A mode's icon in [color], described as [description]. */
    @JvmStatic
    @Composable
    fun statusIcon(icon: Int, color: Long, description: String) {
        Icon(painterResource(icon), description, Modifier.size(16.dp), colorOf(color))
    }

    /** [content] (a composable block) and then [text] when there is one, in [color]. */
    @JvmStatic
    @Composable
    fun statusLabel(text: String?, color: Long, content: Any) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            (ComposableSlot.of(content) as @Composable () -> Unit)()
            if (text != null) Text(text, color = colorOf(color), fontSize = 12.sp)
        }
    }

    /** The row's title. */
    @JvmStatic
    @Composable
    fun title(text: String) {
        Text(text, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }

    /** An extra item: its icon (if any) and text. */
    @JvmStatic
    @Composable
    fun item(item: StatusItem) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            if (item.icon != 0) Icon(painterResource(item.icon), null, Modifier.size(14.dp))
            Text(item.text, fontSize = 12.sp)
        }
    }

    /** Four rising bars, the first [level] (0..4) of them solid, in [color]. */
    @JvmStatic
    @Composable
    fun signalBars(level: Int, color: Long) {
        val tint = colorOf(color)
        Canvas(Modifier.size(14.dp)) {
            val bar = size.width / 7
            for (i in 0 until 4) {
                val height = size.height * (i + 1) / 4
                drawRect(
                    tint.copy(alpha = if (i < level) tint.alpha else tint.alpha * 0.3f),
                    Offset(i * 2 * bar, size.height - height), Size(bar, height),
                )
            }
        }
    }
}

/**
 * The status bar row when the settings show it: the time as its title, the weather and the next
 * calendar event as its extra items, the modes' icons, the mobile and Wi-Fi networks and the
 * battery, from the graph's sources (battery 12, mobile network 13, calendar 14, weather 15,
 * Wi-Fi 16). The row lines up with a top display cutout while the system status bar is hidden.
 */
@Composable
internal fun StatusBarRow(settings: LauncherSettings, modifier: Modifier) {
    if (!settings.showStatusBar) return
    val context = LocalContext.current
    val graph = remember(context) { (context.applicationContext as ComponentSource).component as DependencyContainer }
    val battery = graph.lazyComponent12.get() as BatteryInfoSource
    val mobile = graph.lazyComponent13.get() as NetworkProbeContext
    val calendar = graph.lazyComponent14.get() as CalendarRepository
    val weather = graph.lazyComponent15.get() as WeatherLocationProvider
    val wifi = graph.lazyComponent16.get() as NetworkStateSource

    val state = remember { StateBridge.mutableStateOf(StatusBarState(BatteryStatus(0, false))) }
    LaunchedEffect(graph) {
        fun update(change: (StatusBarState) -> StatusBarState) { state.value = change(state.value as StatusBarState) }
        launch { battery.batteryInfo.collect { b -> update { it.copy(battery = b) } } }
        launch {
            mobile.networkType.collect { info ->
                val level = runCatching { mobile.telephonyManager.signalStrength?.level }.getOrNull() ?: 0
                update { it.copy(mobile = MobileSignal(info.available, info.label, level)) }
            }
        }
        launch { wifi.state.collect { w -> update { it.copy(wifi = WifiSignal(w.connected, w.band, w.strength)) } } }
        CoroutineBuilder.launch(calendar.scope, Dispatchers.IO, LauncherTaskContinuation(calendar, null, 7), 2)
    }
    LaunchedEffect(settings.showWeather) {
        if (settings.showWeather && weather.hasLocationPermission()) weather.requestWeather(Locale.getDefault(), null)
    }
    // The time, and the modes read again, at each whole minute.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(Unit) { flow { with(MinuteTicker(0L)) { emitPeriodically() } }.collect { now = it } }
    val flags = remember(now) { StatusFlags.read(context) }
    val title = remember(now) { android.text.format.DateFormat.getTimeFormat(context).format(Date(now)) }

    val snapshot by weather.stateView.collectAsState()
    val events by calendar.events.collectAsState()
    val items = buildList {
        val current = snapshot as WeatherSnapshot?
        if (settings.showWeather && current != null) add(StatusItem(0, "${current.temperature.roundToInt()}°"))
        events.firstOrNull()?.let { add(StatusItem(0, it.title)) }
    }

    val view = LocalView.current
    val cutout = remember { StateBridge.mutableStateOf(null) }
    val windowTop = remember { StateBridge.mutableStateOf(0) }
    // The top cutout's place (ShortcutLoader kind 13).
    LaunchedEffect(view, block = ShortcutLoader(view, cutout, null, 13) as suspend CoroutineScope.() -> Unit)
    val color = UiKit.colorFromInt(settings.appLabelColor)
    val row = StatusBarContent(
        6f, items.size, settings.hideSystemStatusBar, windowTop, cutout, items, flags, color,
        LevelColors(color, Colors.withAlpha(0.4f, color)), color, title, state,
    )
    CompositionLocalProvider(LocalContentColor provides colorOf(color)) {
        Box(modifier.fillMaxWidth().let { if (settings.hideSystemStatusBar) it else it.statusBarsPadding() }) {
            (ComposableSlot.of(row) as @Composable () -> Unit)()
        }
    }
}

/** The status bar row as HomeContent calls it. */
object StatusBarUi {
    @JvmStatic
    @Composable
    fun StatusBar(settings: LauncherSettings) {
        StatusBarRow(settings, Modifier)
    }
}
