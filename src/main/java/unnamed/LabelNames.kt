@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A lazy grid item's span (GridItemSpan), boxed from the long [Checker.toLong] packs. */
object Dimension {
    @JvmStatic
    fun box(packed: Long): Any = GridItemSpan(packed.toInt())
}

/** Labels of the drawer's search sections (IndexedLambda kinds 8 to 10); no file holds their style. */
object Labels {
    /** Text with ym2.b's parameters, under the name the people list calls. */
    @JvmStatic
    fun b(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ym2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    @Composable
    fun sectionTitle(title: String) {
        Text(title)
    }
}

/**
 * The settings buttons' label colour (IndexedLambda kind 28 and its default; no file holds its
 * value) and the app menu's colours its rows read (SectionListLambda kind 0). Its show is the app
 * drawer's host (AppContextMenu kind 0): the drawer on the theme's surface.
 */
object MenuHost {
    @JvmField
    val color: Long = packed(Color.Unspecified)

    @JvmField
    val LOCAL_PALETTE = androidx.compose.runtime.staticCompositionLocalOf<ColorPalette> { error("The menu palette is not provided") }

    @JvmStatic
    @Composable
    fun show(content: Any) {
        Surface(Modifier.fillMaxSize()) { (ComposableSlot.of(content) as @Composable () -> Unit)() }
    }
}

/** The search field's clear icon tint (ComposeLambda2 kind 6): none, the icon's own colours. */
object MenuHostDefaults {
    @JvmField
    val empty: Long = packed(Color.Unspecified)
}
