@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.os.UserHandle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.CoroutineScope
import org.evreto.launcher.R

/*
 * The app menu (AppMenuItem.showMenu, its rows commandItem and radioItem) and the launcher names
 * its parts take: the shortcut (Command), the menu entry, the popup placement, the colours.
 */

/**
 * An app's shortcut as the menu lists, starts and pins it (WidgetRefreshLambda kind 0): package, id,
 * user, the user's serial, label.
 */
open class Command(
    @JvmField val packageName: String, @JvmField val shortcutId: String, @JvmField val user: UserHandle,
    @JvmField val serial: Long, @JvmField val title: String,
)

/** Command under the name ShortcutLoader kind 0 builds it. */
class ShortcutEntry(packageName: String, shortcutId: String, user: UserHandle, serial: Long, label: String) :
    Command(packageName, shortcutId, user, serial, label)

/** An app menu row: label, icon resource, action. */
open class MenuEntry(@JvmField val label: String, @JvmField val iconRes: Int?, @JvmField val action: Function0<*>)

/** Kind 3: a menu entry's action, then the menu's dismissal. Kind 6: the app into the rename target. */
class RenameAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : ClickAction {
    override fun invoke(): Any? {
        if (kind == 3) {
            (first as MenuEntry).action.invoke()
            (second as Function0<*>).invoke()
        } else {
            (second as MutableStateHolder).value = first
        }
        return Unit
    }
}

/** The menu's colours: its text and its divider. */
class ColorPalette(@JvmField val textColor: Long, @JvmField val dividerColor: Long)

/** A titled row's colours: the subtitle and the icon. */
class TitleStyle(@JvmField val textColor: Long, @JvmField val iconColor: Long)

/** The launcher's accent colour. */
object AppColors {
    @JvmField
    val primaryColor: Long = packed(Color(0xFF3F5AA9))
}

/**
 * Compose's PopupPositionProvider under the minified name: its implementations place the popup
 * from the window size and the popup size packed into longs (width high, height low 32 bits) and
 * give the place packed the same way (x high, y low).
 */
interface PopupPlacement : androidx.compose.ui.window.PopupPositionProvider {
    fun calculatePosition(anchorRect: IntRect, anchorBounds: Long, layoutDir: LayoutDirection, popupSize: Long): Long

    override fun calculatePosition(
        anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize,
    ): IntOffset {
        fun pack(size: IntSize) = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
        val place = calculatePosition(anchorBounds, pack(windowSize), layoutDirection, pack(popupContentSize))
        return IntOffset((place shr 32).toInt(), place.toInt())
    }
}

/**
 * The app menu of [app] at [anchor] (x high, y low 32 bits, in window pixels), above it when
 * [above]: a title row (TitledIconRow), then the app's shortcuts and the entries (SectionListLambda
 * kind 0): a shortcut starts on a click, and [onPin] takes it; each row closes the menu through
 * [onDismiss], as a press outside does.
 */
@Composable
internal fun AppMenuPopup(
    app: AppItem, anchor: Long, above: Boolean, entries: List<*>, onDismiss: Function0<*>, onPin: Function1<*, *>?,
) {
    val context = LocalContext.current
    val commands = remember(app) { StateBridge.mutableStateOf(emptyList<Command>()) }
    // The app's shortcuts from LauncherApps (LauncherTaskContinuation body 2: ShortcutLoader kind 0, off the main thread).
    LaunchedEffect(app, block = LauncherTaskContinuation(context, app, commands, null, 2) as suspend CoroutineScope.() -> Unit)
    val colors = MaterialTheme.colorScheme
    MenuPopup(anchor, above, onDismiss) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            val style = TitleStyle(packed(colors.onSurfaceVariant), packed(colors.onSurfaceVariant))
            (ComposableSlot.of(TitledIconRow(R.drawable.ic_info, style, app.label, app.packageName)) as ComposableSlot).invoke(this, currentComposer, 0)
        }
        (ComposableSlot.of(SectionListLambda(entries, commands, context, onDismiss, onPin, 0)) as ComposableSlot).invoke(this, currentComposer, 0)
    }
}

/**
 * A menu at [anchor] (x high, y low 32 bits, in window pixels), above it when [above], placed by
 * PopupPositionProvider; a press outside it runs [onDismiss].
 */
@Composable
internal fun MenuPopup(anchor: Long, above: Boolean, onDismiss: Function0<*>, content: @Composable ColumnScope.() -> Unit) {
    val colors = MaterialTheme.colorScheme
    Popup(
        popupPositionProvider = remember(anchor, above) { PopupPositionProvider(anchor, above) },
        onDismissRequest = { onDismiss.invoke() },
        properties = PopupProperties(focusable = true),
    ) {
        Surface(shape = RoundedCornerShape(20.dp), color = colors.surfaceContainer, shadowElevation = 8.dp) {
            CompositionLocalProvider(
                MenuHost.LOCAL_PALETTE provides ColorPalette(packed(colors.onSurface), packed(colors.outlineVariant)),
            ) {
                Column(Modifier.widthIn(min = 200.dp, max = 280.dp).padding(vertical = 8.dp), content = content)
            }
        }
    }
}

/** A shortcut row: its label starts it ([onClick]); the add button, when [onPin] is given, pins it. */
@Composable
internal fun CommandRow(title: String, onClick: Function0<*>, onPin: Function0<*>?) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f).padding(vertical = 12.dp), color = colorOf(MenuHost.LOCAL_PALETTE.current.textColor))
        if (onPin != null) {
            IconButton(onClick = { onPin.invoke() }) {
                Icon(painterResource(R.drawable.ic_add), stringResource(R.string.add_to_home), tint = colorOf(AppColors.primaryColor))
            }
        }
    }
}

/** An entry row: its icon and label; a click runs [onClick]. */
@Composable
internal fun EntryRow(label: String, iconRes: Int?, onClick: Function0<*>) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) Icon(painterResource(iconRes), null, Modifier.size(20.dp)) else Spacer(Modifier.width(20.dp))
        Spacer(Modifier.width(12.dp))
        Text(label, color = colorOf(MenuHost.LOCAL_PALETTE.current.textColor))
    }
}

/** material3's HorizontalDivider with the thickness in dp and a packed colour. */
@Composable
internal fun Divider(modifier: Modifier, thickness: Float, color: Long) {
    HorizontalDivider(ModifierBridge.unwrap(modifier), thickness.dp, colorOf(color))
}
