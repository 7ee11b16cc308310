@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref

/*
 * The pieces of the drawer's grid that SectionContent, ItemRow and DragScrollAction name and no
 * file holds, written from those callers: the grid's content scope, the items' keys, spans and
 * content types, the item contents, the result rows' clicks and a drawer app's press and drag steps.
 */

/** The drawer grid's content scope (a LazyGridScope) as SectionContent adds to it. */
class y01(@JvmField val scope: LazyGridScope) {
    /** items(count, key, span, contentType, itemContent): a run of [count] items. */
    fun T(count: Int, key: Any?, span: Any?, contentType: Any?, content: Any?) =
        scope.items(count, key.unchecked(), span.unchecked(), contentType.unchecked(), content.unchecked())

    companion object {
        /** One item across the grid's width: [span] its span, [contentType] its content type. */
        @JvmStatic
        fun S(scope: y01, span: Any?, contentType: Any?, content: Any?) = scope.scope.item(null, span.unchecked(), contentType, content.unchecked())
    }
}

/**
 * A lambda of the minified code as the function type a library call takes: a plain cast, as the
 * composable lambdas (LambdaWrapper) are functions of several arities at once.
 */
private fun <T> Any?.unchecked(): T = this as T

/**
 * The grid's lambdas by kind: the full-width span of a single item (3, 4, 7, 10, 13, 14), the key of
 * a setting result (5), a contact (8), a folder (11) or an app (15), and the content type of a
 * setting (6), a contact (9) or a folder (12).
 */
class SectionKeyLambda(@JvmField val kind: Int) : Callback {
    override fun invoke(item: Any?): Any = when (kind) {
        5 -> "setting:" + (item as ShortcutMatch).label
        8 -> "contact:" + (item as ActionMatch).contact.contactId
        11 -> "folder:" + (item as DockItem).id
        15 -> "app:" + (item as AppItem).key
        6 -> "setting"
        9 -> "contact"
        12 -> "folder"
        else -> GridItemSpan((item as LazyGridItemSpanScope).maxLineSpan)
    }
}

/** The content type of a single item: 3 a section title, 4 the frequent apps, 5 no results, 6 the calculator's answer. */
data class SectionTypeLambda(@JvmField val kind: Int)

/** A result row's span: the grid's width (1 settings, 2 contacts). */
class EntryKeyLambda(@JvmField val kind: Int, unused: Byte) : (LazyGridItemSpanScope, Any?) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, item: Any?) = GridItemSpan(scope.maxLineSpan)
}

/** The span of the result at an index of [items], by [span]. */
class KeyedIndexLambda(@JvmField val kind: Int, @JvmField val span: EntryKeyLambda, @JvmField val items: List<*>) :
    (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span(scope, items[index])
}

/** Starts a setting result's screen. */
class ItemClickAction(@JvmField val scope: LazyGridItemScope, @JvmField val context: Context, @JvmField val entry: ShortcutMatch) : ti0 {
    override fun invoke(): Any {
        runCatching { context.startActivity(Intent(entry.action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        return Unit
    }
}

/** Opens a contact result. */
class ContactClick(@JvmField val context: Context, @JvmField val match: ActionMatch) : () -> Unit {
    override fun invoke() {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(match.contact.lookupUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** A folder chip's long click: [onSecondary] with the app, then [onClick]. */
class SecondaryAction(@JvmField val onSecondary: Callback, @JvmField val item: AppItem, @JvmField val onClick: ClickAction) : ClickAction {
    override fun invoke(): Any {
        onSecondary.invoke(item)
        onClick.invoke()
        return Unit
    }
}

/**
 * A drawer app's press until the long-press timeout: [result] becomes 1 when the pointer lifts (a
 * tap), 2 when it is lost or leaves the app, and [position] follows it (nearestMatchCoroutine).
 */
@Suppress("FunctionName")
fun TapDetector(result: Ref.IntRef, down: PointerInputChange, slop: Float, position: LongValue): suspend AwaitPointerEventScope.() -> Unit = {
    val place = Ref.LongRef().apply { element = position.value }
    val lost = Ref.BooleanRef()
    val released = Ref.BooleanRef()
    try {
        nearestMatchCoroutine(place, down, slop, lost, released)
    } finally {
        position.value = place.element
        result.element = if (released.element) 1 else if (lost.element) 2 else 0
    }
}

/**
 * One step of a drawer app's drag while [token] owns [controller]: the drag position (window
 * pixels: the app's place in the window as the drag starts, [bounds], plus the pointer in it,
 * [position]) follows the pointer; once it has moved past [threshold] the drag counts as one and
 * [onStart] runs (the drawer gives way to home, its layer moving away under the finger).
 */
class DrawerDragHandler(
    private val controller: DragState, private val token: Any, private val position: LongValue, private val threshold: Float,
    private val onStart: ClickAction, bounds: androidx.compose.runtime.MutableState<Bounds2>,
) : (PointerInputChange) -> Unit {
    private val origin = bounds.value.origin
    private val start = position.value

    override fun invoke(change: PointerInputChange) {
        if (!controller.isOwner(token)) return
        position.value = (unpackOffset(position.value) + change.positionChange()).packedValue
        change.consume()
        controller.setPosition(DragEvent.add(origin, position.value))
        if (!controller.isDragging() && (unpackOffset(position.value) - unpackOffset(start)).getDistance() > threshold) {
            controller.setDragging(true)
            onStart.invoke()
        }
    }
}
