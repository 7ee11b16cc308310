@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.AlarmClock
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.Locale
import kotlin.math.roundToInt

/*
 * The smartspace widget's parts whose bodies are in no file, written from their callers, the first
 * commit's WidgetPickerUi.WidgetPickerScreen and SmartspaceCard: the card's model, its clock, the
 * weather it shows, its clicks and permission requests, and the names they call.
 */

/** The current weather as the card shows it: temperature, weather code, place. */
data class Weather(@JvmField val temperature: Double, @JvmField val unit: Int, @JvmField val label: String?)

/** The card's clock: the time it shows. */
interface Clock {
    fun now(): Long
}

/** The card's time (TimeHolder): set at each minute (MinuteTicker kind 1) and when the card starts (SwitchFunction kind 16). */
class TimeHolder private constructor(private val state: MutableLongState) : xm1, Clock, MutableLongState by state {
    constructor(millis: Long) : this(mutableLongStateOf(millis))

    fun getMillis(): Long = longValue

    override fun now(): Long = longValue
}

/** The location permission's result, handed to the card's model. */
interface LocationController {
    fun onLocationPermission(granted: Boolean)
}

/**
 * The smartspace card's model: whether the calendar (primary) and location (secondary) may be
 * read, whether the location prompt may show (tertiary), the weather of the graph's weather source
 * (quaternary, 15) and the next event of its calendar source (quinary, 14). [start] reads them again.
 */
class WidgetPickerModel(
    private val context: Context, private val weather: WeatherLocationProvider, private val calendar: CalendarRepository,
) : ViewModel(), Worker, LocationController {
    private val calendarAllowed = MutableStateFlow(granted(Manifest.permission.READ_CALENDAR))
    private val locationAllowed = MutableStateFlow(weather.hasLocationPermission())

    @JvmField val primaryState: StateFlow<Boolean> = calendarAllowed
    @JvmField val secondaryState: StateFlow<Boolean> = locationAllowed
    @JvmField val tertiaryState: StateFlow<Boolean> = MutableStateFlow(true)
    @JvmField val quaternaryState: StateFlow<Weather?> = weather.stateView.map { (it as WeatherSnapshot?)?.let { w -> Weather(w.temperature, w.weatherCode, w.placeName) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    @JvmField val quinaryState: StateFlow<CalendarEvent?> = calendar.events.map { it.firstOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun granted(permission: String) = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    override fun start() {
        calendarAllowed.value = granted(Manifest.permission.READ_CALENDAR)
        locationAllowed.value = weather.hasLocationPermission()
        if (calendarAllowed.value) CoroutineBuilder.launch(calendar.scope, Dispatchers.IO, LauncherTaskContinuation(calendar, null, 7), 2)
        if (locationAllowed.value) weather.requestWeather(Locale.getDefault(), "smartspace")
    }

    /** The calendar permission's result (CalendarListener). */
    fun onCalendarPermission(granted: Boolean) {
        calendarAllowed.value = granted
        if (granted) start()
    }

    override fun onLocationPermission(granted: Boolean) {
        locationAllowed.value = granted
        if (granted) start()
    }
}

/** The calendar permission's result (kind 1) for the card's model. */
class CalendarListener(@JvmField val model: WidgetPickerModel, @JvmField val kind: Int) : Callback {
    override fun invoke(granted: Any?): Any {
        model.onCalendarPermission(granted as Boolean)
        return Unit
    }
}

/** The location permission's result (kind 0) for the card's model. */
class LocationAction(@JvmField val controller: LocationController, @JvmField val kind: Int) : Callback {
    override fun invoke(granted: Any?): Any {
        controller.onLocationPermission(granted as Boolean)
        return Unit
    }
}

/** A permission request's launcher (rememberLauncherForActivityResult of RequestPermission). */
open class u71(@JvmField val launcher: ActivityResultLauncher<String>) {
    fun launch(permission: String) = launcher.launch(permission)
}

/** The calendar permission's launcher, as WidgetPickerScreen names it. */
class LocalState(launcher: ActivityResultLauncher<String>) : u71(launcher)

/** A tap that asks a permission through [launcher]: kind 5 the location, 6 the calendar. */
class IndexedAction(@JvmField val launcher: u71, @JvmField val kind: Int) : ClickAction {
    override fun invoke(): Any {
        launcher.launch(if (kind == 5) Manifest.permission.ACCESS_COARSE_LOCATION else Manifest.permission.READ_CALENDAR)
        return Unit
    }
}

/** A tap on the date (kind 1): the calendar at the card's time. */
class CalendarAction(@JvmField val clock: Clock, @JvmField val context: Context, @JvmField val kind: Int) : ClickAction {
    override fun invoke(): Any {
        val uri = Uri.parse("content://com.android.calendar/time/" + clock.now())
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        return Unit
    }
}

/** The permission contract of the card's requests (kind 3, RequestPermission), and the card's background modifier. */
class ModifierFactory(@JvmField val kind: Int) : ActivityResultContract<String, Boolean>() {
    private val real = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = real.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = real.parseResult(resultCode, intent)

    companion object {
        /** background(color, shape). */
        @JvmStatic
        fun background(modifier: Modifier, color: Long, shape: Shape): ModifierBridge = z1.K(modifier, color, shape)
    }
}

/** The card's interaction source: one for all its clickable texts. */
class InteractionHolder private constructor(real: MutableInteractionSource) : Measurement, MutableInteractionSource by real {
    constructor() : this(MutableInteractionSource())
}

/** BoxWithConstraints' scope with its maximum size in dp, as the built-in widgets' content lambdas read it. */
class ConstraintsScope(scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    fun width(): Float = maxWidth.value

    fun height(): Float = maxHeight.value
}

/** The card in its narrow form (below 140 dp): the time and the date. */
class SmartspaceContentLambda(
    @JvmField val headline: String, @JvmField val context: Context, @JvmField val textColor: Long, @JvmField val caption: String,
    @JvmField val calendarPermission: Any?, @JvmField val launcher: u71, @JvmField val clock: Clock,
    @JvmField val calendarEvents: Any?, @JvmField val weather: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        ym2.b(headline, null, textColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 24576, 114682)
        ym2.b(caption, null, textColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 24576, 114682)
        return Unit
    }
}

/** collectAsState() of a StateFlow, as WidgetPickerScreen calls it. */
object Sizes {
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableStateHolder = lu.l(flow, composer)
}

/** ColorUtils' withAlpha under another name. */
object ColorAlpha {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Colors.withAlpha(alpha, color)
}

/** Dp comparison (Dp.compareTo) of plain dp values. */
object View2 {
    @JvmStatic
    fun compareDp(a: Float, b: Float): Int = a.compareTo(b)
}

/** The smartspace card's text shadow: none in the dark theme, else [color] (ColorHolder kind 2). */
object ColorHolder {
    @JvmField
    val NONE: Shadow = Shadow.None

    @JvmStatic
    fun of(color: Long): Shadow = Shadow(colorOf(color), Offset(0f, 1f), 6f)
}

/** The composables WidgetPickerScreen and SmartspaceCard call through AppMenuItem. */
object SmartspaceCalls {
    /** rememberLauncherForActivityResult(contract, onResult). */
    @JvmStatic
    @Composable
    fun launcher(contract: ActivityResultContract<String, Boolean>, onResult: Callback): ActivityResultLauncher<String> =
        rememberLauncherForActivityResult(contract) { onResult.invoke(it) }

    /** BoxWithConstraints(modifier, alignment) with [content] (ConstraintsScope). */
    @JvmStatic
    @Composable
    fun box(modifier: Modifier, alignment: Alignment, content: Any) {
        BoxWithConstraints(ModifierBridge.unwrap(modifier), alignment) {
            // A function-type cast would take the wrapper for a two-argument function (its first interface).
            (content as LambdaWrapper).invoke(ConstraintsScope(this), currentComposer, 0)
        }
    }
}

/** WidgetPickerScreen's restart block (kind 13). */
class PickerUpdate(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val modifier: LayoutConfig, @JvmField val model: WidgetPickerModel?) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        WidgetPickerUi.WidgetPickerScreen(modifier, model, composer as unnamed.Composer, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** DotSeparator's restart block (kind 2). */
class DotSeparatorUpdate(@JvmField val scale: Float, @JvmField val shadow: Shadow, @JvmField val changed: Int, @JvmField val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        WidgetPickerUi.DotSeparator(scale, shadow, composer as unnamed.Composer, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}
