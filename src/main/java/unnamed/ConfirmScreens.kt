package unnamed

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.evreto.launcher.R

/**
 * The pin request confirmation: the item's label; adding accepts the request and places the item,
 * then the screen closes.
 */
@Composable
fun PinRequestScreen(item: PinRequestItem, activity: ComponentActivity) {
    val scope = rememberCoroutineScope()
    ConfirmCard(
        title = { Text(item.label()) },
        message = null,
        dismissLabel = { Text(stringResource(android.R.string.cancel)) },
        onDismiss = { activity.finish() },
        confirmLabel = { Text(stringResource(R.string.add_to_home)) },
        onConfirm = {
            scope.launch {
                when (item) {
                    is PinItemHolder -> pinShortcut(item, activity)
                    is WidgetPinRequest -> pinWidget(item, activity)
                }
                activity.finish()
            }
        },
    )
}

/** An accepted shortcut goes to the first free home cell, once (HomeViewModel.insertItem). */
private suspend fun pinShortcut(item: PinItemHolder, activity: ComponentActivity) {
    if (!item.request.accept()) return
    val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
    HomeViewModel.insertItem(viewModel, item.model.packageName, item.model.shortcutId, item.model.userSerial)
}

/**
 * The widget gets an id of the launcher's widget host, which accept hands to the app; the accepted
 * widget is stored at the first free place of its target size (LauncherTaskCoroutine variant 3,
 * which deletes the id and says so when it cannot be stored, as when the request was not accepted).
 */
private suspend fun pinWidget(item: WidgetPinRequest, activity: ComponentActivity) {
    val host = AppWidgetHost(activity, APP_WIDGET_HOST_ID)
    val appWidgetId = host.allocateAppWidgetId()
    val accepted = item.request.accept(Bundle().apply { putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId) })
    val graph = (activity.application as ComponentSource).component as DependencyContainer
    val repository = graph.lazyComponent8.get() as EntryRepository
    val placement = if (accepted) {
        val grid = (graph.lazyComponent4.get() as SettingsRepository).launcherSettings.first()
        val spanX = item.providerInfo.targetCellWidth.coerceIn(1, grid.homeColumns)
        val spanY = item.providerInfo.targetCellHeight.coerceIn(1, grid.homeRows)
        val (page, cellX, cellY) = GridSearchUtils.findPlacement(repository.dao.loadAll(-1L), grid.homeColumns, spanX, spanY, grid.homeRows)
        WidgetPlacement(page, cellX, cellY, spanX, spanY)
    } else {
        null
    }
    val pending = PendingWidget(appWidgetId, item.providerInfo, null, placement)
    val add = LauncherTaskCoroutine(pending, WidgetRepository(repository), host, activity, StateBridge.mutableStateOf(pending), null)
    coroutineScope(add as suspend CoroutineScope.() -> Unit)
}

/** The backup import's labels: ComposeLambda2 kinds 8 and 9, IndexedLambda kinds 14 and 15. */
private val importTitle = ComposableSlot.of(ComposeLambda2(8, 0)) as @Composable () -> Unit
private val importMessage = ComposableSlot.of(ComposeLambda2(9, 0)) as @Composable () -> Unit
private val importRestore = ComposableSlot.of(IndexedLambda(14)) as ComposableSlot
private val importCancel = ComposableSlot.of(IndexedLambda(15)) as ComposableSlot

/**
 * The backup import confirmation for the backup file at [uri]. Restoring runs
 * LauncherTaskContinuation body 6 on the backup view model, as ActionRunner kind 6 does; its
 * outcome is shown, then the screen closes.
 */
@Composable
fun BackupImportScreen(uri: Uri, activity: ComponentActivity) {
    val viewModel = remember(activity) { ViewModelProvider(activity)[BackupViewModel::class.java] }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { outcome ->
            val text = when (outcome) {
                is RestoreResult -> activity.getString(R.string.restore_done, outcome.restored, outcome.skipped)
                is RestoreTooLarge -> activity.getString(R.string.restore_too_large)
                is RestoreInvalid -> activity.getString(R.string.restore_invalid)
                is RestoreFailed -> activity.getString(R.string.restore_failed, outcome.message)
                else -> null
            }
            if (text != null) {
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
                activity.finish()
            }
        }
    }
    ConfirmCard(
        title = importTitle,
        message = importMessage,
        dismissLabel = { importCancel.invoke(this, currentComposer, 0) },
        onDismiss = { activity.finish() },
        confirmLabel = { importRestore.invoke(this, currentComposer, 0) },
        onConfirm = {
            CoroutineBuilder.launch(viewModel.viewModelScope, null, LauncherTaskContinuation(viewModel, uri, null, 6), 3)
        },
    )
}

/** A card over a dimmed window: title, optional message, a dismiss and a confirm button. */
@Composable
fun ConfirmCard(
    title: @Composable () -> Unit,
    message: (@Composable () -> Unit)?,
    dismissLabel: @Composable RowScope.() -> Unit,
    onDismiss: () -> Unit,
    confirmLabel: @Composable RowScope.() -> Unit,
    onConfirm: () -> Unit,
) {
    Box(
        Modifier.fillMaxSize().background(Color(0x66000000)),
        contentAlignment = Alignment.Center,
    ) {
        Surface(shape = RoundedCornerShape(24.dp), modifier = Modifier.padding(24.dp)) {
            Column(Modifier.padding(24.dp)) {
                ProvideTextStyle(MaterialTheme.typography.titleLarge, title)
                if (message != null) {
                    Box(Modifier.padding(top = 16.dp)) { message() }
                }
                Row(
                    Modifier.fillMaxWidth().padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(onClick = onDismiss, content = dismissLabel)
                    TextButton(onClick = onConfirm, content = confirmLabel)
                }
            }
        }
    }
}
