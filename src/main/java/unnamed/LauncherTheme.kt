package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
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
