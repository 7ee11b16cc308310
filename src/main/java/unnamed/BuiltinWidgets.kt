@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The built-in widgets' composables, whose bodies are in no file, written around the first
 * commit's content lambdas (BatteryWidgetContent), and the names those lambdas call.
 */

/** The built-in widgets as showNamedSection calls them: (modifier, view model or null, composer, changed). */
internal object BuiltinWidgetCalls {
    private val battery: @Composable (Modifier) -> Unit = { BatteryWidget(it) }

    @JvmStatic
    fun battery(modifier: Modifier, composer: Composer, changed: Int) =
        (battery as androidx.compose.runtime.internal.ComposableLambda).invoke(modifier, composer, changed and 0xe)
}

/**
 * The battery widget: a ring with the charge level of the graph's battery source (12), and beside
 * it the widget's name and charging state where the tile is at least twice as wide as high.
 */
@Composable
internal fun BatteryWidget(modifier: Modifier) {
    val context = LocalContext.current
    val graph = remember(context) { (context.applicationContext as ComponentSource).component as DependencyContainer }
    val source = remember(graph) { graph.lazyComponent12.get() as BatteryInfoSource }
    val status by source.batteryInfo.collectAsState(BatteryStatus(0, false))
    val interactions = remember { MutableInteractionSource() }
    val density = LocalDensity.current
    val accent = packed(MaterialTheme.colorScheme.primary)
    BoxWithConstraints(ModifierBridge.unwrap(modifier)) {
        val showName = maxWidth >= maxHeight * 2
        val ring = (if (showName) maxHeight else minOf(maxWidth, maxHeight)) - 12.dp
        BatteryWidgetContent(
            ring.value.coerceAtLeast(1f), interactions, context, showName, Colors.WHITE, accent, status, density,
            Shadow(Color.Black.copy(alpha = 0.4f), Offset(0f, 1f), 4f),
        ).invoke(ConstraintsScope(this), UiComposer.of(currentComposer), 0)
    }
}

/**
 * The battery ring: the track in the text colour at a quarter alpha, the charge as an arc from the
 * top in the accent colour.
 */
class RingDrawer(@JvmField val textColor: Long, @JvmField val accentColor: Long, @JvmField val state: BatteryStatus) : Callback {
    override fun invoke(scope: Any?): Any {
        val draw = scope as DrawScope
        val stroke = draw.size.minDimension * 0.08f
        val inset = stroke / 2
        val arcSize = Size(draw.size.width - stroke, draw.size.height - stroke)
        draw.drawArc(colorOf(textColor).copy(alpha = 0.25f), 0f, 360f, false, Offset(inset, inset), arcSize, style = Stroke(stroke))
        val sweep = state.percent.coerceIn(0, 100) * 3.6f
        draw.drawArc(colorOf(accentColor), -90f, sweep, false, Offset(inset, inset), arcSize, style = Stroke(stroke))
        return Unit
    }
}

/** Compose's Canvas(modifier, onDraw) under the battery widget's name. */
object Drawing {
    @JvmStatic
    @Composable
    fun canvas(modifier: Modifier, onDraw: Any) {
        Canvas(ModifierBridge.unwrap(modifier), onDraw as DrawScope.() -> Unit)
    }
}

/** A click that opens a system screen by kind: 0 the battery usage summary; 13 (the time) and 14 (the next alarm) the alarms. */
class ContextClickAction(@JvmField val context: Context, @JvmField val kind: Int) : ClickAction {
    override fun invoke(): Any {
        val action = when (kind) {
            0 -> Intent.ACTION_POWER_USAGE_SUMMARY
            13, 14 -> android.provider.AlarmClock.ACTION_SHOW_ALARMS
            else -> throw IllegalArgumentException("kind $kind")
        }
        runCatching { context.startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        return Unit
    }
}

/** The text style parts the built-in widgets build their TextStyle from. */
object TextStyles {
    @JvmField
    val EMPHASIZED: FontWeight = FontWeight.SemiBold

    @JvmField
    val LocalTypography: CompositionLocal<androidx.compose.material3.Typography> = androidx.compose.material3.LocalTypography

    /** [dp] as a packed sp text unit at [density]. */
    @JvmStatic
    fun toSp(density: Density, dp: Float): Long = with(density) { TextValues.pack(Dp(dp).toSp().value, 0x100000000L) }

    /** TextStyle(color, fontSize, fontWeight, shadow); bit 0 of [defaults] leaves the colour unspecified, the others stay at their defaults. */
    @JvmStatic
    fun of(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, shadow: Shadow?, unused: Int, unused2: Long, unused3: Any?, defaults: Int): TextStyle =
        TextStyle(color = if (defaults and 1 != 0) Color.Unspecified else colorOf(color), fontSize = textUnitOf(fontSize), fontWeight = fontWeight, shadow = shadow)
}

/** Colours under the built-in widgets' name; [Colors] carries them. */
object ColorUtils {
    @JvmField
    val TRANSPARENT: Long = packed(Color.Transparent)

    @JvmField
    val BLACK: Long = Colors.BLACK

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Colors.withAlpha(alpha, color)
}

/** WidgetPickerUi's composables under their minified holder: d the smartspace widget. */
object p52 {
    /** The smartspace widget (showNamedSection's other kinds): WidgetPickerUi.WidgetPickerScreen. */
    @JvmStatic
    fun d(modifier: ra1, model: Any?, composer: ak0, changed: Int) =
        WidgetPickerUi.WidgetPickerScreen(modifier as LayoutConfig, model as WidgetPickerModel?, composer as unnamed.Composer, changed)
}
