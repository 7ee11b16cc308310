@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/*
 * Real Compose modifiers, shapes and composables under the minified holder names the composable
 * bodies call (each holder keeps only the members decoded from its callers).
 */

/** Size modifiers (SizeKt): g size, d height, k width, h width and height, in dp. */
object hb2 {
    /** fillMaxWidth(). */
    @JvmField
    val a: ModifierBridge = ModifierBridge.of(Modifier.fillMaxWidth())

    /** fillMaxSize(). */
    @JvmField
    val c: ModifierBridge = ModifierBridge.of(Modifier.fillMaxSize())

    @JvmStatic
    fun g(modifier: Modifier, size: Float): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).size(Dp(size)))

    @JvmStatic
    fun d(modifier: Modifier, height: Float): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).height(Dp(height)))

    @JvmStatic
    fun k(modifier: Modifier, width: Float): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).width(Dp(width)))

    /** size(width, height). */
    @JvmStatic
    fun h(modifier: Modifier, width: Float, height: Float): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).size(Dp(width), Dp(height)))

    /** requiredSizeIn(minWidth, minHeight, maxWidth, maxHeight); bits 0-3 of defaults leave each one unspecified. */
    @JvmStatic
    fun f(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): ModifierBridge {
        fun dp(value: Float, bit: Int) = if (defaults and bit != 0) Dp.Unspecified else Dp(value)
        return ModifierBridge.of(
            ModifierBridge.unwrap(modifier).requiredSizeIn(dp(minWidth, 1), dp(minHeight, 2), dp(maxWidth, 4), dp(maxHeight, 8))
        )
    }
}

/** A packed DpSize read under its minified holder: b the width, a the height, in dp. */
object w60 {
    @JvmStatic
    fun b(packed: Long): Float = DpSize(packed).width.value

    @JvmStatic
    fun a(packed: Long): Float = DpSize(packed).height.value
}

/**
 * Arrangement.spacedBy(space, alignment) under its minified name: the real SpacedAligned
 * arrangement, equal to another of the same space, mirroring and alignment.
 */
class vf private constructor(@JvmField val real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real {
    constructor(space: Float, rtlMirror: Boolean, alignment: ((Int, LayoutDirection) -> Int)?) :
        this(Arrangement.SpacedAligned(Dp(space), rtlMirror, alignment))

    override fun equals(other: Any?): Boolean = if (other is vf) real == other.real else real == other

    override fun hashCode(): Int = real.hashCode()
}

/**
 * The alignment step of spacedBy's arrangement (size, layout direction to offset) by kind; kind 4
 * places the spaced children as Alignment.CenterHorizontally does, kind 3 as Alignment.Start.
 */
class pb0(@JvmField val kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = when (kind) {
        4 -> Alignment.CenterHorizontally.align(0, size, layoutDirection)
        3 -> Alignment.Start.align(0, size, layoutDirection)
        else -> throw IllegalArgumentException("alignment kind $kind")
    }

    override fun equals(other: Any?): Boolean = other is pb0 && other.kind == kind

    override fun hashCode(): Int = kind

    companion object {
        /** The minified holder's thrown check: fails with an IllegalStateException. */
        @JvmStatic
        fun r(message: String): Unit = throw IllegalStateException(message)

        /** The minified holder's argument check: fails with an IllegalArgumentException. */
        @JvmStatic
        fun o(message: String): Unit = throw IllegalArgumentException(message)
    }
}

/** material3's text-field Decoration(contentColor, content): the content with LocalContentColor set. */
object f42 {
    @JvmStatic
    @Composable
    fun c(contentColor: Long, content: Any) {
        CompositionLocalProvider(LocalContentColor provides colorOf(contentColor), content = content as @Composable () -> Unit)
    }
}

/** Padding modifiers (PaddingKt). */
object kr {
    /** padding(horizontal, vertical). */
    @JvmStatic
    fun Z(modifier: Modifier, horizontal: Float, vertical: Float): ModifierBridge = UiUtils.paddingXY(modifier, horizontal, vertical)

    /** padding(horizontal, vertical) with defaults (bit 0 horizontal, bit 1 vertical). */
    @JvmStatic
    fun a0(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierBridge =
        UiUtils.padding(modifier, horizontal, vertical, defaults)

    /** padding(start, top, end, bottom) with defaults (bits 0-3). */
    @JvmStatic
    fun c0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierBridge =
        UiUtils.paddingEach(modifier, start, top, end, bottom, defaults)

    /** TextButton(onClick) { content }. */
    @JvmStatic
    fun j(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Any,
          composer: Composer, changed: Int, defaults: Int) = OnboardingCalls.textButton(onClick, modifier, content, composer)

    /** Button(onClick, colors) { content }. */
    @JvmStatic
    fun c(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
          contentPadding: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        OnboardingCalls.button(onClick, modifier, colors as androidx.compose.material3.ButtonColors?, content, composer)

    /** ContextCompat.checkSelfPermission. */
    @JvmStatic
    fun x(context: android.content.Context, permission: String): Int = androidx.core.content.ContextCompat.checkSelfPermission(context, permission)

    /** Kotlin's collectionSizeOrDefault: the size of a collection, else [default]. */
    @JvmStatic
    fun z(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    /** Kotlin's listOf(vararg). */
    @JvmStatic
    fun S(vararg items: Any?): List<Any?> = listOf(*items)

    /** ContextCompat.registerReceiver(context, receiver, filter, flags). */
    @JvmStatic
    fun e0(context: android.content.Context, receiver: android.content.BroadcastReceiver?, filter: android.content.IntentFilter, flags: Int): android.content.Intent? =
        androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter, flags)
}

/** Background modifier (BackgroundKt): background(color, shape). */
object z1 {
    /** The system bars' insets as padding: o0(modifier, v). */
    @JvmField
    val v: (Modifier) -> Modifier = { it.systemBarsPadding() }

    @JvmStatic
    fun o0(modifier: Modifier, insets: (Modifier) -> Modifier): ModifierBridge = ModifierBridge.of(insets(ModifierBridge.unwrap(modifier)))

    /** BackHandler(enabled, onBack): the system back goes to onBack while enabled. */
    @JvmStatic
    fun c(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        BackHandlerCall.call(enabled, onBack, composer, changed, defaults)

    @JvmStatic
    fun K(modifier: Modifier, color: Long, shape: Shape): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).background(colorOf(color), shape))

    /**
     * The status bar's battery glyph: a rounded outline with a terminal on its end, filled to the
     * charge level (percent, 0 to 100) in the given colour.
     */
    @JvmStatic
    @Composable
    fun f(level: Int, color: Long, modifier: Modifier?) {
        val tint = colorOf(color)
        Canvas(ModifierBridge.unwrap(modifier ?: Modifier).size(20.dp, 10.dp)) {
            val stroke = 1.dp.toPx()
            val terminal = 2.dp.toPx()
            val body = Size(size.width - terminal, size.height)
            val corner = CornerRadius(2.dp.toPx())
            drawRoundRect(tint, Offset(stroke / 2, stroke / 2), Size(body.width - stroke, body.height - stroke), corner, Stroke(stroke))
            drawRect(tint, Offset(body.width, size.height / 3), Size(terminal, size.height / 3))
            val inner = body.width - 4 * stroke
            drawRect(tint, Offset(2 * stroke, 2 * stroke), Size(inner * level.coerceIn(0, 100) / 100f, body.height - 4 * stroke))
        }
    }
}

/** Shapes (RoundedCornerShapeKt): a is CircleShape, a(radius) RoundedCornerShape(radius dp). */
object l02 {
    @JvmField
    val a: ShapeBridge = ShapeBridge(CircleShape)

    @JvmStatic
    fun a(radius: Float): ShapeBridge = ShapeBridge(RoundedCornerShape(Dp(radius)))
}

/** Colours, graphics layers and composable lambdas under the holder d13. */
object d13 {
    /** Animatable(initial) with Float's converter. */
    @JvmStatic
    fun b(initial: Float): androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D> =
        androidx.compose.animation.core.Animatable(initial)

    /** Color(argb) as its packed value. */
    @JvmStatic
    fun i(argb: Long): Long = packed(Color(argb))

    /** graphicsLayer(block). */
    @JvmStatic
    fun c0(modifier: Modifier, block: Any): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).graphicsLayer(block as GraphicsLayerScope.() -> Unit))

    /** The people widget, with the composer the caller holds. */
    @JvmStatic
    fun r(modifier: Modifier, gestures: ev2?, composer: Composer, changed: Int) = showPeopleWidget(modifier, gestures, composer, changed)

    /** A person tile of the people widget. */
    @JvmStatic
    @Composable
    fun s(
        person: PermissionItem, privacy: String, now: Long, wide: Boolean, onDismiss: Function0<*>, onReply: Function0<*>,
        onClick: Function1<Any?, *>, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, modifier: Modifier,
    ) = PersonTile(person, privacy, now, wide, onDismiss, onReply, onClick, interactionSource, modifier)

    /** A widget's message, a tap running [onClick] where given. */
    @JvmStatic
    @Composable
    fun l(message: String, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, onClick: Function0<*>?) =
        WidgetMessage(message, interactionSource, onClick)

    /** The battery widget (showNamedSection's "battery"). */
    @JvmStatic
    fun d(modifier: ra1, model: Any?, composer: ak0, changed: Int) = BuiltinWidgetCalls.battery(modifier, composer, changed)

    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun k0(key: Int, block: Any, composer: Composer): wt = LambdaWrapper.remember(key, block, composer)
}

/** Material's Icon(painter, contentDescription, modifier, tint) with the tint packed. */
object hr0 {
    @JvmStatic
    @Composable
    fun b(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = packed(LocalContentColor.current)
    ) {
        Icon(painter, contentDescription, ModifierBridge.unwrap(modifier), colorOf(tint))
    }
}
