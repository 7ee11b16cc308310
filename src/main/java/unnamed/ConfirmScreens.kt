package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evreto.launcher.R

/** The pin request confirmation: the item's label; adding accepts the request. */
@Composable
fun PinRequestScreen(item: PinRequestItem, activity: ComponentActivity) {
    ConfirmCard(
        title = item.label(),
        message = null,
        dismissLabel = stringResource(android.R.string.cancel),
        onDismiss = { activity.finish() },
        confirm = stringResource(R.string.add_to_home) to {
            item.request.accept()
            activity.finish()
        },
    )
}

/**
 * The backup import confirmation for the backup file at [uri]. Restoring runs through the backup
 * import path (LauncherTaskContinuation body 5), which is not in the build yet: only cancel is
 * offered until it is.
 */
@Composable
fun BackupImportScreen(uri: Uri, activity: ComponentActivity) {
    ConfirmCard(
        title = stringResource(R.string.backup_restore_confirm_title),
        message = stringResource(R.string.backup_restore_confirm_msg),
        dismissLabel = stringResource(R.string.backup_cancel),
        onDismiss = { activity.finish() },
        confirm = null,
    )
}

/** A card over a dimmed window: title, optional message, a dismiss and an optional confirm button (label to action). */
@Composable
fun ConfirmCard(
    title: String,
    message: String?,
    dismissLabel: String,
    onDismiss: () -> Unit,
    confirm: Pair<String, () -> Unit>?,
) {
    Box(
        Modifier.fillMaxSize().background(Color(0x66000000)),
        contentAlignment = Alignment.Center,
    ) {
        Surface(shape = RoundedCornerShape(24.dp), modifier = Modifier.padding(24.dp)) {
            Column(Modifier.padding(24.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge)
                if (message != null) {
                    Text(message, modifier = Modifier.padding(top = 16.dp))
                }
                Row(
                    Modifier.fillMaxWidth().padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(onClick = onDismiss) { Text(dismissLabel) }
                    if (confirm != null) {
                        TextButton(onClick = confirm.second) { Text(confirm.first) }
                    }
                }
            }
        }
    }
}
