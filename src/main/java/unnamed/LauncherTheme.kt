@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.staticCompositionLocalOf

/*
 * The launcher's theme as LayoutHelpers.ThemedContent provides it: a Material colour scheme and the
 * launcher's own colours, each in a light and a dark form. No file holds their values: the schemes
 * are Material's plain light and dark ones, and the launcher's content colour is their onSurface.
 */

/** The launcher's colours as the label lambdas read them (ContentColors, LauncherColors). */
open class ContentColors(@JvmField val contentColor: Long)

class LauncherColors(contentColor: Long) : ContentColors(contentColor)

object LauncherColorSchemes {
    @JvmField
    val light: ColorScheme = lightColorScheme()

    @JvmField
    val dark: ColorScheme = darkColorScheme()
}

object LauncherColorPalettes {
    @JvmField
    val light = LauncherColors(packed(LauncherColorSchemes.light.onSurface))

    @JvmField
    val dark = LauncherColors(packed(LauncherColorSchemes.dark.onSurface))

    /** The launcher's colours in force (ThemedContent provides them). */
    @JvmField
    val local = staticCompositionLocalOf { light }
}

/** The same local under the name IndexedLambda reads it by. */
object ContentColorLocal {
    @JvmField
    val key = LauncherColorPalettes.local
}

/** The theme HomeContent asks for around the widget picker: its dark flag. */
class ThemeSpec(@JvmField val dark: Boolean)

/** The stored theme mode ("light", "dark", else the system's) as a theme. */
object ThemeResolver {
    fun resolve(mode: String): ThemeSpec = ThemeSpec(
        when (mode) {
            "dark" -> true
            "light" -> false
            else -> systemDark()
        }
    )

    private fun systemDark(): Boolean =
        (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

object Theming {
    /** The launcher's theme (LayoutHelpers.ThemedContent) for [theme]'s dark flag around [content]. */
    @JvmStatic
    fun apply(theme: ThemeSpec, content: Any, composer: Composer, changed: Int) =
        LayoutHelpers.ThemedContent(theme.dark, content as wt, UiComposer.of(composer), changed)
}

/** The colours HomeContent and the widget picker read from the theme. */
class ThemeColors(@JvmField val surfaceContainer: Long, @JvmField val primary: Long, @JvmField val surface: Long)

object ThemeLocals {
    /** The Material colour scheme in force (ThemedContent's, else Material's default), as HomeContent reads it. */
    @JvmField
    val colors = compositionLocalWithComputedDefaultOf {
        LocalColorScheme.currentValue.let { ThemeColors(packed(it.surfaceContainer), packed(it.primary), packed(it.surface)) }
    }
}
