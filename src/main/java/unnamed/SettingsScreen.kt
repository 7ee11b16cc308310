@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.map
import org.evreto.launcher.R

/*
 * The settings screen's parts that are in no file, written from their callers
 * (NotificationSettingsContent, the screen's body, and LauncherActionHandler, its setters): the
 * owner screen, the settings list, the dialogs, the loading view and the setting callbacks.
 */

/** NotificationSettingsContent's reference to CollectorHolder.setAppHidden (key, hidden), the hidden-apps toggle. */
class AppHiddenReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extraFlags: Int,
    @JvmField val kind: Int,
) : AdaptedFunction(arity, receiver, owner, name, signature, flags, extraFlags), ij0 {
    override fun invoke(key: Any?, hidden: Any?): Any? {
        (receiver as CollectorHolder).setAppHidden(key as String, hidden as Boolean)
        return Unit
    }
}

/**
 * A dialog's choice stored through [holder], after which its [flag] turns off: 2 the notification
 * count style, 3 the people batch times, 4 the people privacy. No file names what 0 (the app list
 * dialog) and 1 (the item list dialog) store, and no row opens them: they only close.
 */
class SettingUpdateCallback(
    @JvmField val holder: CollectorHolder, @JvmField val flag: MutableStateHolder, @JvmField val kind: Int,
) : ej0 {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> holder.setNotificationWidgetCountStyle(value as String)
            3 -> holder.setPeopleBatchTimes(value as String)
            4 -> holder.setPeoplePrivacy(value as String)
        }
        flag.value = false
        return Unit
    }
}

/** Opens the settings screen ([open] on) and closes it again: back returns home. */
class ScreenNavigator(@JvmField val open: MutableStateHolder) {
    fun back() {
        open.value = false
    }
}

/** The backup rows' actions; the backup export and import are not in the build yet, so none is given. */
class SettingsActions

/** The backup rows' document launchers; none is given until the backup export and import join. */
class LauncherHost

/** material3's Surface as NotificationSettingsContent calls it: modifier, shape, colour, then the content. */
object ThemedSurface {
    @JvmStatic
    fun show(
        modifier: Modifier, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Surface(ModifierBridge.unwrap(modifier), color = colorOf(color)) {
            (ComposableSlot.of(content) as @Composable () -> Unit)()
        }
    }
}

/** The dialogs' button labels: IndexedLambda 28 (save) and its default (close). */
private val saveLabel = ComposableSlot.of(IndexedLambda(28)) as ComposableSlot
private val closeLabel = ComposableSlot.of(IndexedLambda(29)) as ComposableSlot

@Composable
private fun CloseButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { closeLabel.invoke(this, currentComposer, 0) }
}

/** The view shown while the screen is busy; back leaves it. */
object LoadingScreen {
    @JvmStatic
    @Composable
    fun show(onBack: ClickAction, modifier: Modifier, message: String?) {
        BackHandler { onBack.invoke() }
        Box(ModifierBridge.unwrap(modifier), contentAlignment = Alignment.Center) {
            if (message == null) CircularProgressIndicator() else Text(message)
        }
    }
}

/** The hidden-apps list and the settings list's dialogs. */
object SettingsDialogs {
    /** Every app with a check box, on while it is hidden; [onToggle] gets its key and the new state. */
    @JvmStatic
    @Composable
    fun hiddenAppsScreen(apps: List<*>, hidden: Set<*>, onToggle: ij0, onBack: ClickAction, modifier: Modifier) {
        BackHandler { onBack.invoke() }
        Surface(ModifierBridge.unwrap(modifier)) {
            LazyColumn {
                item {
                    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.settings_hidden_apps), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                        CloseButton { onBack.invoke() }
                    }
                }
                items(apps as List<AppItem>) { app ->
                    val isHidden = app.key in hidden
                    Row(
                        Modifier.fillMaxWidth().clickable { onToggle.invoke(app.key, !isHidden) }.padding(16.dp, 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(isHidden, { onToggle.invoke(app.key, it) })
                        Text(app.label)
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun appListDialog(apps: List<*>, onPick: ej0, onDismiss: ClickAction) = ListDialog(apps, null, onPick, onDismiss)

    @JvmStatic
    @Composable
    fun itemListDialog(items: List<*>, selected: String, onPick: ej0, onDismiss: ClickAction) =
        ListDialog(items, selected, onPick, onDismiss)

    /** Options as (key, label resource) pairs, the [selected] key checked; [onSelect] gets the key picked. */
    @JvmStatic
    @Composable
    fun choiceDialog(title: Int, options: List<*>, selected: String, onSelect: ej0, onDismiss: ClickAction) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { CloseButton { onDismiss.invoke() } },
            title = { Text(stringResource(title)) },
            text = {
                Column {
                    for ((key, label) in options as List<Pair<String, Int>>) {
                        Row(
                            Modifier.fillMaxWidth().clickable { onSelect.invoke(key) },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(key == selected, { onSelect.invoke(key) })
                            Text(stringResource(label))
                        }
                    }
                }
            },
        )
    }

    /** A text field starting from [value]; save hands [onSave] the text. */
    @JvmStatic
    @Composable
    fun textInputDialog(value: String, onSave: ej0, onDismiss: ClickAction) {
        var text by remember(value) { mutableStateOf(value) }
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { TextButton(onClick = { onSave.invoke(text) }) { saveLabel.invoke(this, currentComposer, 0) } },
            dismissButton = { CloseButton { onDismiss.invoke() } },
            title = { Text(stringResource(R.string.settings_people_batch_times)) },
            text = { OutlinedTextField(text, { text = it }, singleLine = true) },
        )
    }

    /** A list of entries (apps by label), the [selected] one marked; [onPick] gets the entry picked. */
    @Composable
    private fun ListDialog(entries: List<*>, selected: String?, onPick: ej0, onDismiss: ClickAction) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { CloseButton { onDismiss.invoke() } },
            text = {
                LazyColumn {
                    items(entries) { entry ->
                        val label = (entry as? AppItem)?.label ?: entry.toString()
                        Row(Modifier.fillMaxWidth().clickable { onPick.invoke(entry) }.padding(vertical = 8.dp)) {
                            RadioButton(entry == selected, { onPick.invoke(entry) })
                            Text(label)
                        }
                    }
                }
            },
        )
    }
}

/**
 * The settings list (NotificationSettingsContent's surface content): the rows of the setters and
 * labels the code names. Switches and sliders store through LauncherActionHandler's selectors 22
 * to 29 on [appRepository]; the other rows open the hidden apps and the dialogs by their flags.
 * Nothing in the files reads [searchQuery] or [enabled], or the two flags and list of the dialogs no
 * row opens.
 */
class SettingsListContent(
    @JvmField val navigator: ScreenNavigator, theme: ThemeColors, actions: SettingsActions?, context: Context,
    @JvmField val appRepository: CollectorHolder, launcher: LauncherHost?, searchQuery: MutableStateHolder?,
    @JvmField val prefs: MutableStateHolder, appList: nf2, showNotificationDots: MutableStateHolder,
    @JvmField val hiddenApps: nf2, @JvmField val isAppListVisible: MutableStateHolder,
    @JvmField val showWidgetCount: MutableStateHolder, @JvmField val showPeoplePrivacy: MutableStateHolder,
    @JvmField val showLabels: MutableStateHolder, recentItems: nf2, showRecentApps: MutableStateHolder,
    enabled: MutableStateHolder?, isLoading: MutableStateHolder,
) : ij0 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer, changed) { Rows() }
        return Unit
    }

    private fun set(selector: Int, value: Any) {
        LauncherActionHandler(selector, appRepository).invoke(value)
    }

    @Composable
    private fun Rows() {
        val s = prefs.value as LauncherSettings
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.home_options_settings), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                CloseButton { navigator.back() }
            }
            SwitchRow(R.string.settings_show_notif_dots, s.showNotificationDots) { set(29, it) }
            ValueRow(R.string.settings_notif_widget_count, stringResource(countStyleLabel(s.notificationWidgetCountStyle))) {
                showWidgetCount.value = true
            }
            SwitchRow(R.string.settings_themed_icons, s.useThemedIcons) { set(28, it) }
            SliderRow(R.string.settings_label_scale, s.appLabelTextScale, 0.8f..1.6f) { set(26, it) }
            Row(Modifier.fillMaxWidth().padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.settings_label_color), Modifier.weight(1f))
                for ((color, label) in labelColors) {
                    FilterChip(s.appLabelColor == color, { set(27, color) }, { Text(stringResource(label)) })
                }
            }
            SwitchRow(R.string.settings_show_status_bar, s.showStatusBar) { set(24, it) }
            SliderRow(R.string.settings_status_bar_scrim, s.statusBarScrimOpacity, 0f..1f) { set(25, it) }
            ValueRow(R.string.settings_hidden_apps, (hiddenApps.value as Set<*>).size.toString()) { isAppListVisible.value = true }
            SwitchRow(R.string.settings_people_show_apps, s.peopleShowApps) { set(22, it) }
            SwitchRow(R.string.settings_people_batch, s.peopleBatchEnabled) { set(23, it) }
            ValueRow(R.string.settings_people_batch_times, s.peopleBatchTimes) { showLabels.value = true }
            ValueRow(R.string.settings_people_privacy, stringResource(privacyLabel(s.peoplePrivacy))) {
                showPeoplePrivacy.value = true
            }
        }
    }

    private companion object {
        /** The label colours offered: white (the default) and black. */
        val labelColors = listOf(-1 to R.string.settings_label_color_white, 0xFF000000.toInt() to R.string.settings_label_color_black)

        fun countStyleLabel(style: String) = when (style) {
            "dot" -> R.string.settings_notif_widget_count_dot
            "none" -> R.string.settings_notif_widget_count_none
            else -> R.string.settings_notif_widget_count_number
        }

        fun privacyLabel(privacy: String) = when (privacy) {
            "sender" -> R.string.settings_people_privacy_sender
            "count" -> R.string.settings_people_privacy_count
            else -> R.string.settings_people_privacy_all
        }
    }
}

@Composable
private fun SwitchRow(title: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(16.dp, 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(title), Modifier.weight(1f))
        Switch(checked, onChange)
    }
}

@Composable
private fun ValueRow(title: Int, value: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 10.dp)) {
        Text(stringResource(title))
        Text(value, style = MaterialTheme.typography.bodySmall)
    }
}

/** A slider storing its value when the finger lifts. */
@Composable
private fun SliderRow(title: Int, value: Float, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit) {
    var current by remember(value) { mutableStateOf(value) }
    Column(Modifier.fillMaxWidth().padding(16.dp, 4.dp)) {
        Text(stringResource(title))
        Slider(current, { current = it }, valueRange = range, onValueChangeFinished = { onChange(current) })
    }
}

/**
 * The owner of the settings screen: the settings view model (CollectorHolder) with the stored
 * settings, the installed apps and the hidden ones, the states of the hidden-apps list, the dialogs
 * and the loading view, and NotificationSettingsContent over them. Back returns home.
 */
object SettingsScreen {
    @JvmStatic
    @Composable
    fun show(navigator: ScreenNavigator) {
        BackHandler { navigator.back() }
        val holder = viewModel(CollectorHolder::class.java)
        val apps = viewModel(HomeViewModel::class.java).launcher.apps
        val settings = holder.settingsRepository
        val prefs = settings.launcherSettings.collectAsState(LauncherSettings())
        val appList = apps.collectAsState(emptyList())
        val hidden = remember(settings) { settings.hiddenApps.map { it.toSet() } }.collectAsState(emptySet())
        val isLoading = remember { StateBridge.mutableStateOf(false) }
        val isAppListVisible = remember { StateBridge.mutableStateOf(false) }
        val showAppList = remember { StateBridge.mutableStateOf(false) }
        val showWidgetCount = remember { StateBridge.mutableStateOf(false) }
        val showPeoplePrivacy = remember { StateBridge.mutableStateOf(false) }
        val showBatchTimes = remember { StateBridge.mutableStateOf(false) }
        val showItemList = remember { StateBridge.mutableStateOf(false) }
        val items = remember { StateBridge.mutableStateOf(emptyList<Any>()) }
        val content = NotificationSettingsContent(
            ModifierBridge.EMPTY, holder, ThemeLocals.colors.current, isLoading, isAppListVisible, StateBridge.of(appList),
            StateBridge.of(hidden), navigator, null, LocalContext.current, null, null, StateBridge.of(prefs), showAppList,
            showWidgetCount, showPeoplePrivacy, showBatchTimes, items, showItemList, null,
        )
        (ComposableSlot.of(content) as @Composable () -> Unit)()
    }
}
