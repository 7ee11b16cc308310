/*
 * Draws the notifications widget as one row of app icons. Notifications from the listener's live
 * list are grouped per app and user, and the groups are ordered by their newest post. Each icon
 * carries a count, a dot or nothing, as the home settings say, and a tap launches the app. Without
 * notification access, only a message shows.
 */
package unnamed

import android.app.Notification
import android.os.UserManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.evreto.launcher.R
import org.evreto.launcher.notifications.NotificationDotListenerService

/**
 * The notifications widget (zv.d): the apps with notifications, the newest first, each icon with
 * its count as the widget's count setting says (a number, a dot or nothing); a tap opens the app.
 * Without notification access it asks for it.
 */
@Composable
fun NotificationsWidget(modifier: Modifier, gestures: ev2?) {
    val context = LocalContext.current
    // Collecting the listener's state recomposes the widget whenever a notification is posted or
    // removed.
    val notifications = NotificationDotListenerService.notifications.collectAsState().value
    val interactionSource = remember { MutableInteractionSource() }
    // With gestures present, the same object is both the pointerInput key and its handler, so a
    // new gestures object restarts input handling.
    val host = if (gestures == null) modifier.padding(6.dp) else modifier.padding(6.dp).pointerInput(gestures, gestures)
    if (!PermissionHost.hasAccess(context)) {
        Box(host) { WidgetMessage(stringResource(R.string.notifications_widget_allow_access), interactionSource, mk(context, 6)) }
        // Returning here skips the view model and the app list, so they are read only once access
        // is granted.
        return
    }
    val model = viewModel(HomeViewModel::class.java)
    val home = model.uiState.collectAsState().value
    // Every installed app, the list the drawer shows (the home state's launchers are the dock's).
    val apps = remember(model) { model.launcher.apps }.collectAsState(emptyList()).value
    val style = home.settings.notificationWidgetCountStyle
    val userManager = context.getSystemService(UserManager::class.java)
    // Group summaries are dropped so a bundle is not counted twice, and a missing UserManager
    // gives serial 0. For example, posts from app A at times 10 and 30 and one from app B at 20
    // put A first, with a badge reading 2.
    val byApp = notifications.filter { it.notification.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
        .groupBy { NotificationDotListenerService.key(it.packageName, userManager?.getSerialNumberForUser(it.user) ?: 0L) }
        .entries.sortedByDescending { entry -> entry.value.maxOf { it.postTime } }
    Row(
        host.fillMaxSize().clip(RoundedCornerShape(20.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically,
    ) {
        for ((key, posted) in byApp) {
            // A group with no matching package and user serial in the drawer list gets no icon.
            val app = apps.firstOrNull { NotificationDotListenerService.key(it.packageName, it.userSerial) == key } ?: continue
            // runCatching swallows any launch failure, so a tap cannot throw out of the click
            // handler.
            Box(Modifier.clickable { runCatching { AppLauncherUtil.launchItem(context, app) } }) {
                IconImage(rememberAppIcon(app), 40f)
                val color = MaterialTheme.colorScheme.error
                // Any other style value draws no badge.
                when (style) {
                    "number" -> Box(
                        Modifier.align(Alignment.TopEnd).size(16.dp).background(color, CircleShape), contentAlignment = Alignment.Center,
                    ) { Text(posted.size.toString(), color = MaterialTheme.colorScheme.onError, fontSize = 10.sp) }
                    "dot" -> Box(Modifier.align(Alignment.TopEnd).size(10.dp).background(color, CircleShape))
                }
            }
        }
    }
}
