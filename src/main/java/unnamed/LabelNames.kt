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
