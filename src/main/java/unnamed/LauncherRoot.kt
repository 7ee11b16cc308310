package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.evreto.launcher.LauncherActivity

/** The home surface over the wallpaper, filling the window; the sheet host goes inside it. */
@Composable
fun LauncherRoot(activity: LauncherActivity) {
    Box(Modifier.fillMaxSize())
}
