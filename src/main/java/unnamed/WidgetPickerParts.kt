@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evreto.launcher.R
import kotlin.math.ceil

/*
 * The widget picker's names that WidgetPickerUi and LazyListItems call and no file holds, written
 * from those calls: the built-in choice, the grid the previews are sized by, the list's and the
 * previews' content and restart lambdas, and the Compose calls under the holders they name.
 */

/** A built-in widget of the picker, by its type (smartspace, battery, notifications, people). */
data class BuiltinWidget(@JvmField val id: String) : WidgetChoice

/** The home grid as the picker sizes previews by it: a cell's width and height (dp); whether the picker fills the screen. */
class WidgetGrid(@JvmField val cellWidth: Number, @JvmField val cellHeight: Number, private val expanded: Boolean) {
    fun isExpanded(): Boolean = expanded
}

object AndroidLocals {
    @JvmField
    val LocalContext = androidx.compose.ui.platform.LocalContext
}

object CellMath {
    /** The cells of [cellDp] a size of [sizeDp] needs (at least one). */
    @JvmStatic
    fun cellsFor(sizeDp: Float, cellDp: Float): Int = if (cellDp > 0f) ceil(sizeDp / cellDp).toInt().coerceAtLeast(1) else 1
}

/** 3: a built-in widget's item has no rendered preview: [onRendered] gets null. */
class ClickCallback(private val onRendered: Callback, private val kind: Int) : ClickAction {
    override fun invoke(): Any? = onRendered.invoke(null).let { Unit }
}

/** 3: an app widget's item shown as its preview image: [onRendered] gets the bitmap. */
class PickerCallback(private val onRendered: Callback, private val preview: MutableStateHolder, private val kind: Int) : ClickAction {
    override fun invoke(): Any? = onRendered.invoke((preview.value as WidgetPreview).bitmap).let { Unit }
}

/** A live preview's parts: 7 its touch filter (every touch goes on to the item), 8 its view. */
class ActionFactory(private val kind: Int) : Callback {
    override fun invoke(p1: Any?): Any? = if (kind == 8) WidgetFrameLayout(p1 as Context) else false
}

/** The touches over a live preview, handed to [filter] (true consumes one). */
@OptIn(ExperimentalComposeUiApi::class)
class PointerAction(filter: Callback) : Modifier by Modifier.pointerInteropFilter(onTouchEvent = { e: MotionEvent -> filter.invoke(e) as Boolean })

/** A bitmap drawn as a painter. */
class BitmapPainter(bitmap: Bitmap) : Painter() {
    private val real = androidx.compose.ui.graphics.painter.BitmapPainter(bitmap.asImageBitmap())
    override val intrinsicSize get() = real.intrinsicSize
    override fun DrawScope.onDraw() = with(real) { draw(size) }
}

/** What a live preview reports (12): its view. */
class WidgetUpdate(private val kind: Int, @JvmField val view: android.view.View)

/** 11: a live preview that failed to render sets [failed]. */
class RenderFailureAction(private val failed: MutableStateHolder, private val kind: Int) : ComposeCallback {
    override fun invoke(): Any? {
        failed.value = true
        return Unit
    }
}

// The restart lambdas of WidgetPickerUi's composables.

class WidgetItemUpdate(
    private val source: WidgetChoice, private val modifier: LayoutConfig, private val width: Float, private val height: Float,
    private val onRendered: Callback, private val changed: Int,
) : Lambda2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        WidgetPickerUi.WidgetItem(source, modifier, width, height, onRendered, p1 as Composer, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

class WidgetPreviewUpdate(
    private val option: WidgetOption, private val grid: WidgetGrid, private val columns: Int, private val rows: Int,
    private val onPick: Dispatcher, private val changed: Int,
) : Lambda2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        WidgetPickerUi.WidgetPreview(option, grid, columns, rows, onPick, p1 as Composer, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

class SectionTitleUpdate(private val title: String, private val modifier: LayoutConfig, private val changed: Int, private val kind: Int) : Lambda2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        WidgetPickerUi.SectionTitle(title, modifier, p1 as Composer, ResultUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** 0: a section title's text. */
class SectionTitleContent(private val kind: Int, private val title: String) : Lambda2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        runComposable(p1, p2) { Text(title, style = MaterialTheme.typography.titleSmall) }
        return Unit
    }
}

/**
 * WidgetPickerUi's composable lambdas: the content of a widget's preview card (its label over the
 * widget's item [columns] by [rows] cells; a tap picks it: [onPick] with the option and its span)
 * and WidgetList's restart.
 */
class WidgetPickerLambda private constructor(
    private val kind: Int, private val grid: WidgetGrid, private val columns: Int, private val rows: Int,
    private val onPick: Dispatcher, private val option: WidgetOption?, private val rendered: MutableStateHolder?,
    private val onClose: ClickAction?, private val modifier: LayoutConfig?, private val changed: Int,
) : Lambda2 {
    constructor(columns: Int, grid: WidgetGrid, rows: Int, option: WidgetOption, rendered: MutableStateHolder, onPick: Dispatcher) :
        this(0, grid, columns, rows, onPick, option, rendered, null, null, 0)

    constructor(grid: WidgetGrid, columns: Int, rows: Int, onPick: Dispatcher, onClose: ClickAction, modifier: LayoutConfig, changed: Int) :
        this(1, grid, columns, rows, onPick, null, null, onClose, modifier, changed)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 1) {
            WidgetPickerUi.WidgetList(grid, columns, rows, onPick, onClose!!, modifier!!, p1 as Composer, ResultUtils.updateChangedFlags(changed or 1))
            return Unit
        }
        val option = option!!
        runComposable(p1, p2) {
            val width = grid.cellWidth.toFloat() * columns
            val height = grid.cellHeight.toFloat() * rows
            Column(Modifier.clickable { onPick.invoke(option, columns, rows) }.padding(12.dp)) {
                Text(option.label, style = MaterialTheme.typography.bodyMedium)
                WidgetPickerUi.WidgetItem(
                    option.choice, ModifierBridge.of(Modifier.padding(top = 8.dp).size(width.dp, height.dp)), width, height,
                    Lambda1 { rendered!!.value = it }, UiComposer.of(androidx.compose.runtime.currentComposer), 0,
                )
            }
        }
        return Unit
    }
}

/**
 * WidgetList's body: the search field and close button over the list (LazyListItems: the groups
 * filtered by [query], with the loading, failure and empty items).
 */
class WidgetListContent(
    private val expanded: Boolean, private val groupsState: MutableStateHolder, private val groups: java.util.ArrayList<*>,
    private val grid: WidgetGrid, private val columns: Int, private val rows: Int, private val onPick: Dispatcher,
    private val onClose: ClickAction, private val query: MutableStateHolder, private val failed: MutableStateHolder,
) : Lambda2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        runComposable(p1, p2) {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        query.value as String, { query.value = it }, Modifier.weight(1f),
                        placeholder = { Text(stringResource(R.string.widget_search)) }, singleLine = true,
                    )
                    TextButton(onClick = { onClose.invoke() }) { Text(stringResource(R.string.widget_picker_close)) }
                }
                val items = LazyListItems(groups, groupsState, failed, grid, columns, rows, onPick)
                LazyColumn(Modifier.fillMaxWidth()) { items.invoke(LazyScope(this)) }
            }
        }
        return Unit
    }
}

/** 27: the picker's size: the whole screen when expanded, else the screen's width. */
class CollectStep(private val kind: Int, private val expanded: Boolean) : Callback {
    override fun invoke(p1: Any?): Any? {
        val modifier = ModifierBridge.unwrap(p1 as Modifier)
        return ModifierBridge.of(if (expanded) modifier.fillMaxSize() else modifier.fillMaxWidth())
    }
}

// LazyListItems' names: the list scope it fills and the lambdas of its items.

/** Items of a LazyScope interval: their keys, content types and content, by index. */
class LazyItemInterval(@JvmField val key: Any, @JvmField val contentType: Any, @JvmField val item: Any)

/** 10: a package group's header: its title. */
class HeaderLambda(private val kind: Int, private val group: PackageGroup) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        WidgetPickerUi.SectionTitle(group.title, ModifierBridge.EMPTY, UiComposer.of(composer as androidx.compose.runtime.Composer), 0)
        return Unit
    }
}

/** 6: a widget option's key: its provider, or the built-in widget's type. */
class ItemKeyLambda(private val kind: Int) : Callback {
    override fun invoke(p1: Any?): Any? =
        when (val choice = (p1 as WidgetOption).choice) {
            is AppWidgetEntry -> choice.providerInfo.provider.flattenToString()
            else -> (choice as BuiltinWidget).id
        }
}

/** 17: the key of the item at an index, by [itemKey]. */
class KeyedItemLambda(private val kind: Int, private val itemKey: Callback, private val items: List<*>) : Callback {
    override fun invoke(p1: Any?): Any? = itemKey.invoke(items[p1 as Int])
}

/** 2: the content type of the item at an index: its kind of choice. */
class ContentTypeLambda(private val kind: Int, private val items: List<*>) : Callback {
    override fun invoke(p1: Any?): Any? = (items[p1 as Int] as WidgetOption).choice.javaClass.name
}

/** A widget option's preview (WidgetPickerUi.WidgetPreview), by its index in [items]. */
class ItemContentLambda(
    private val items: List<*>, private val grid: WidgetGrid, private val columns: Int, private val rows: Int,
    private val onPick: Dispatcher,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        WidgetPickerUi.WidgetPreview(
            items[index as Int] as WidgetOption, grid, columns, rows, onPick,
            UiComposer.of(composer as androidx.compose.runtime.Composer), 0,
        )
        return Unit
    }
}

/** The picker list's status items: 0 loading, 1 the providers could not be listed, 2 no widget matches. */
class WidgetListStatus(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer, changed) {
            when (kind) {
                0 -> Box(Modifier.fillMaxWidth().padding(24.dp)) { CircularProgressIndicator() }
                1 -> Text(stringResource(R.string.widget_list_failed), Modifier.padding(16.dp))
                else -> Text(stringResource(R.string.widget_list_empty), Modifier.padding(16.dp))
            }
        }
        return Unit
    }
}

// Compose calls under the holders WidgetPickerUi names (called from Java: parameters, composer,
// change flags and, where defaults apply, their mask).

object WidgetSurface {
    /** Material's Surface: [content] on [color] in [shape]. */
    @JvmStatic
    fun draw(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        val background = Color(color.toULong())
        Surface(ModifierBridge.unwrap(modifier ?: Modifier), shape ?: RectangleShape, background, contentColorFor(background)) {
            (ComposableSlot.of(content) as @Composable () -> Unit)()
        }
    }
}

object DpValues {
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object UiDefaults {
    @JvmStatic
    fun size(modifier: Modifier, size: Float): ModifierBridge = ModifierBridge.of(ModifierBridge.unwrap(modifier).size(size.dp))
}

object ThemeUtils {
    /** A section header: [content] padded at the list's edge. */
    @JvmStatic
    fun header(modifier: Modifier, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) = runComposable(composer, 0) {
        Box(ModifierBridge.unwrap(modifier).padding(vertical = 8.dp)) { (ComposableSlot.of(content) as @Composable () -> Unit)() }
    }

    /** Whether the launcher draws dark; nothing provides it, so light. */
    @JvmField
    val LocalDarkTheme = androidx.compose.runtime.staticCompositionLocalOf { false }

    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun primaryColor(composer: androidx.compose.runtime.Composer): Long = packed((composer.consume(androidx.compose.material3.LocalColorScheme)).primary)

    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun contentColor(composer: androidx.compose.runtime.Composer): Long = packed(composer.consume(androidx.compose.material3.LocalContentColor))

    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun textColor(composer: androidx.compose.runtime.Composer): Long = packed((composer.consume(androidx.compose.material3.LocalColorScheme)).onPrimary)

    @JvmStatic
    @Composable
    fun surface(modifier: Modifier, content: Any) {
        androidx.compose.material3.Surface(ModifierBridge.unwrap(modifier), content = content as @Composable () -> Unit)
    }
}

object IconRenderer {
    @JvmStatic
    fun icon(
        painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) { Icon(painter, contentDescription, ModifierBridge.unwrap(modifier), Color(tint.toULong())) }
}

object PainterResources {
    @JvmStatic
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)
}

/** Material's Image of [painter] (AppBanner.image). */
@Composable
internal fun PainterImage(painter: Painter, contentDescription: String?, modifier: Modifier) =
    androidx.compose.foundation.Image(painter, contentDescription, ModifierBridge.unwrap(modifier))
