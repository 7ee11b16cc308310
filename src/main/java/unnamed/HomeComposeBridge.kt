@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Surface as RealSurface

/*
 * Real Compose modifiers, shapes, colours and composables whose parameters are inline classes
 * (Dp, Color), under the names HomeContent gives them. Colours travel as Compose's packed
 * colour value (Color.value as a Long), sizes as dp floats.
 */

/** A packed colour value as the Color it stands for. */
internal fun colorOf(packed: Long): Color = Color(packed.toULong())

/** A Color as its packed value. */
internal fun packed(color: Color): Long = color.value.toLong()

/** Size modifiers (SizeKt). */
object SizeModifiers {
    @JvmField
    val fillMaxSizeElement: ModifierBridge = ModifierBridge.of(Modifier.fillMaxSize())

    @JvmStatic
    fun fillMaxSize(modifier: Modifier): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).fillMaxSize())

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).fillMaxWidth())

    /** heightIn(min, max); bit 0 of defaults leaves min unspecified, bit 1 max. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierBridge =
        ModifierBridge.of(
            ModifierBridge.unwrap(modifier).heightIn(
                if (defaults and 1 != 0) Dp.Unspecified else Dp(min),
                if (defaults and 2 != 0) Dp.Unspecified else Dp(max)
            )
        )
}

/** Which window insets a padding keeps clear of (WindowInsets.systemBars, navigationBars). */
class InsetsSpec internal constructor(internal val apply: (Modifier) -> Modifier)

/** Window-insets padding modifiers (WindowInsetsPadding). */
object InsetsModifiers {
    @JvmField
    val systemBars = InsetsSpec { it.systemBarsPadding() }

    @JvmField
    val navigationBars = InsetsSpec { it.navigationBarsPadding() }

    @JvmStatic
    fun insetsPadding(modifier: Modifier, insets: InsetsSpec): ModifierBridge =
        ModifierBridge.of(insets.apply(ModifierBridge.unwrap(modifier)))
}

/** Padding modifiers (PaddingKt) and the list builders (buildList) HomeContent uses. */
object UiUtils {
    /** A list to add entries to, as buildList gives its block. */
    @JvmStatic
    fun newList(): MutableList<Any?> = ArrayList()

    /** The read-only list of the entries added, as buildList returns it. */
    @JvmStatic
    fun build(builder: List<Any?>): List<Any?> = builder.toList()

    @JvmStatic
    fun listOf(items: Array<Any?>): List<Any?> = items.asList()

    /** padding(horizontal, vertical); bit 0 of defaults leaves horizontal at 0, bit 1 vertical. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierBridge =
        ModifierBridge.of(
            ModifierBridge.unwrap(modifier).padding(
                horizontal = if (defaults and 1 != 0) Dp(0f) else Dp(horizontal),
                vertical = if (defaults and 2 != 0) Dp(0f) else Dp(vertical)
            )
        )

    @JvmStatic
    fun paddingXY(modifier: Modifier, horizontal: Float, vertical: Float): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).padding(horizontal = Dp(horizontal), vertical = Dp(vertical)))

    /** padding(start, top, end, bottom); bits 0-3 of defaults leave the matching side at 0. */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierBridge =
        ModifierBridge.of(
            ModifierBridge.unwrap(modifier).padding(
                start = if (defaults and 1 != 0) Dp(0f) else Dp(start),
                top = if (defaults and 2 != 0) Dp(0f) else Dp(top),
                end = if (defaults and 4 != 0) Dp(0f) else Dp(end),
                bottom = if (defaults and 8 != 0) Dp(0f) else Dp(bottom)
            )
        )
}

/** Compose's Shape under the minified code's name; [ShapeBridge] implements it. */
interface RoundedShape : Shape

/** A real shape under the minified code's shape names. */
class ShapeBridge(@JvmField val real: Shape) : RoundedShape, Shape by real {
    override fun equals(other: Any?): Boolean = if (other is ShapeBridge) real == other.real else real == other
    override fun hashCode(): Int = real.hashCode()
}

/** Shapes (RoundedCornerShape). */
object Shapes {
    @JvmStatic
    fun rounded(radius: Float): ShapeBridge = ShapeBridge(RoundedCornerShape(Dp(radius)))
}

/** Colours (Color). */
object Colors {
    @JvmField
    val BLACK: Long = packed(Color.Black)

    @JvmField
    val WHITE: Long = packed(Color.White)

    /** The colour with its alpha replaced (Color.copy(alpha)). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = packed(colorOf(color).copy(alpha = alpha))
}

/** Composition locals HomeContent reads. */
object CompositionLocals {
    @JvmField
    val density = androidx.compose.ui.platform.LocalDensity

    @JvmField
    val LocalDensity = density
}

/** Compose's Density as HomeContent converts with it. */
class DensityConverter private constructor(@JvmField val density: Density) {
    /** Pixels to dp, as a dp float. */
    fun toDp(px: Int): Float = with(density) { px.toDp().value }

    companion object {
        @JvmStatic
        fun of(density: Density): DensityConverter = DensityConverter(density)
    }
}

/** Clickable and empty content (foundation). */
object UiElements {
    @JvmField
    val emptyContent: Any = LambdaWrapper.instance(0, Lambda2 { _, _ -> kotlin.Unit })

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: Any): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).clickable(onClick = onClick as () -> kotlin.Unit))
}

/** Material's Surface with its colours packed and its elevations in dp. */
object SurfaceUi {
    @JvmStatic
    @Composable
    fun Surface(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: Long = packed(Color.Unspecified),
        contentColor: Long = packed(contentColorFor(colorOf(color))),
        tonalElevation: Float = 0f,
        shadowElevation: Float = 0f,
        content: Any
    ) {
        val slot = ComposableSlot.of(content) as @Composable () -> kotlin.Unit
        RealSurface(
            modifier = ModifierBridge.unwrap(modifier),
            shape = shape,
            color = colorOf(color),
            contentColor = colorOf(contentColor),
            tonalElevation = Dp(tonalElevation),
            shadowElevation = Dp(shadowElevation),
            content = slot
        )
    }
}

/** UI helpers HomeContent calls through UiKit. */
object UiKit {
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: Any): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).graphicsLayer(block as GraphicsLayerScope.() -> kotlin.Unit))

    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): wt = LambdaWrapper.remember(key, block, composer)

    @JvmStatic
    fun colorFromInt(argb: Int): Long = packed(Color(argb))

    @JvmStatic
    fun colorFromLong(argb: Long): Long = packed(Color(argb))

    /**
     * The home grid: the pages of tiles (apps, folders, shortcuts, widgets at their cells) in a
     * pager over the home state's page count, and the page indicator. The tiles' click, long-press,
     * move and drop callbacks, the widget long press and the layout's lock are handed on as
     * HomeContent built them; the grid reads none of the others.
     */
    @JvmStatic
    fun HomeGrid(
        pageCount: Int, columns: Int, rows: Int, items: List<*>, widgetPositions: Map<*, *>?, isTablet: Boolean,
        density: Float, showLabels: Boolean, labelColor: Long, labelShadows: Boolean, locked: Boolean,
        gridSettings: GridSettings?, homePage: Int?, pagerState: PagerController, launcherViewModel: LauncherViewModel,
        scrollState: ScrollController, onWidgetPicked: Lambda2, onItemClick: Lambda1, onItemLongClick: Lambda3,
        onItemMove: Lambda5, onItemDrop: Lambda5, onDropAction: Lambda2, onPageSelected: Lambda1,
        onWidgetLongClick: Lambda1, onDragStart: Lambda1, onDragEnd: Lambda1, onDragCancel: Lambda1,
        onPackageAction: Lambda2, onItemDropped: Lambda2, onEmptyLongPress: Lambda2, onDoubleTapLock: Lambda0,
        onWidgetHostAction: Lambda2, onWidgetResize: Lambda1, onWidgetRemove: Lambda1, onWidgetBounds: Lambda7,
        onWidgetConfigure: Lambda1, dockState: AnimatedValue, homeActions: AnimatedValue, layoutSpec: LayoutSpec,
        modifier: Modifier, composer: Composer, changed: Int,
    ) {
        // Called from Java with one change-flags word: its body runs as a composable block.
        runComposable(composer, changed) {
            HomeGridContent(
                pageCount, columns, rows, items, showLabels, labelColor, labelShadows, homePage, pagerState,
                launcherViewModel, onItemClick, onItemLongClick, onItemMove, onEmptyLongPress, onDoubleTapLock,
                homeActions, layoutSpec,
                ModifierBridge.unwrap(modifier), widgetPositions, onPackageAction, onItemDropped, onDropAction,
                onWidgetLongClick = onWidgetLongClick, locked = locked,
            )
        }
    }
}
