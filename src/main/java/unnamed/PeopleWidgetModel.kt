package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.app.Person
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.evreto.launcher.notifications.NotificationDotListenerService

/** What a pinned person stands for. */
enum class ItemType { APP, CONTACT }

/** A pinned person's target: an app (package and class) or a contact. */
class Part(@JvmField val kind: ItemType, @JvmField val packageName: String, @JvmField val className: String)

/** A pinned person of the people widget (a line of SettingsKeys.pinnedPeople): its key, label and target. */
class Group(@JvmField val permission: String, @JvmField val label: String, private val part: Part) {
    fun getPart(): Part = part

    companion object {
        /** From a stored line: id, label, kind ("app" or a contact), package, class. */
        @JvmStatic
        fun of(item: LauncherItem): Group = Group(
            item.id, item.label,
            Part(if (item.field2 == "app") ItemType.APP else ItemType.CONTACT, item.field3, item.field4),
        )
    }
}

/**
 * A conversation of the listener's message notifications: the person's [name] (the key), the
 * [label] shown (the alias the user gave, else the name), the contact uri the notification names
 * ([rationale]), the app, the notifications' keys, the last message and its time, the message count
 * what opens it and its reply action.
 */
class AccountEntry(
    @JvmField val name: String, @JvmField val label: String, @JvmField val rationale: String?,
    @JvmField val packageName: String, @JvmField val appLabel: String?, @JvmField val keys: List<String>,
    @JvmField val text: String?, @JvmField val time: Long, @JvmField val count: Int, @JvmField val intent: PendingIntent?,
    @JvmField val reply: Notification.Action?,
)

/** A person of the people widget: its conversation, its pin, its contact and its app, each where known. */
class PermissionItem(
    @JvmField val name: String, @JvmField val label: String, @JvmField val account: AccountEntry?,
    @JvmField val group: Group?, @JvmField val rationale: ContactEntry?, @JvmField val app: AppItem?,
) {
    /** A pinned person needs no contact lookup. */
    fun isResolved(): Boolean = group != null

    /** A person with messages takes two columns. */
    fun b(): Boolean = account != null

    /** Whether the person is pinned (checked in the list of all people). */
    fun a(): Boolean = group != null

    /** Whether the privacy setting ([filter]) lets the person show: all but "count" for one with messages. */
    fun g(filter: String): Boolean = filter != "count" || account == null
}

/**
 * The people widget's state: the people (pinned ones, the conversations of the listener's message
 * notifications, their contacts and apps) merged by [ContactsPermissionLoader]; contacts are looked
 * up by [MapMergeCoroutine] into [results].
 */
class PermissionHost(context: Context, settings: SettingsRepository, launcher: LauncherController) : ViewModel() {
    @JvmField val environment = ContactsSource(context.applicationContext)
    @JvmField val source = environment
    @JvmField val askedPermissions: MutableSet<String> = HashSet()
    @JvmField val results = MutableStateFlow<Map<String, ContactEntry?>>(emptyMap())

    @JvmField val settings: StateFlow<LauncherSettings> =
        settings.launcherSettings.stateIn(viewModelScope, SharingStarted.Eagerly, LauncherSettings())

    private fun <T> stored(kind: Int, dataStore: SettingsRepository): Flow<T> =
        flow<Any?> { dataStore.dataStore.data.collect(PreferencesFlowTransform(this as FlowCollector<Any?>, kind)) }.map { it as T }

    private val conversations: Flow<List<AccountEntry>> = combine(
        NotificationDotListenerService.notifications, stored<Map<String, Long>>(6, settings), stored<Map<String, String>>(7, settings),
    ) { notifications, held, aliases -> conversationsOf(environment.context, notifications, held, aliases) }

    @JvmField val items: StateFlow<List<PermissionItem>> = combine(
        stored<List<LauncherItem>>(8, settings).map { pinned -> pinned.map(Group::of) },
        conversations,
        results,
        launcher.apps.map { apps -> apps.associateBy { "${it.packageName}/${it.className}" } },
        ContactsPermissionLoader(this, null) as suspend (Any?, Any?, Any?, Any?) -> List<PermissionItem>,
    ).flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Opens a person: its conversation, else its app, else its contact. */
    fun open(item: PermissionItem) {
        val context = environment.context
        val intent = item.account?.intent
        if (intent != null) {
            runCatching { intent.send() }
            return
        }
        val part = item.group?.getPart()
        val target = when {
            item.app != null -> Intent(Intent.ACTION_MAIN).setClassName(item.app.packageName, item.app.className)
            part != null && part.kind == ItemType.APP -> context.packageManager.getLaunchIntentForPackage(part.packageName)
            item.rationale != null -> Intent(Intent.ACTION_VIEW, Uri.parse(item.rationale.lookupUri))
            item.account?.rationale != null -> Intent(Intent.ACTION_VIEW, Uri.parse(item.account.rationale))
            else -> null
        } ?: return
        runCatching { context.startActivity(target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    /** The person whose reply dialog shows; the all-people list shown. */
    @JvmField val replyTo = MutableStateFlow<PermissionItem?>(null)
    @JvmField val showAll = MutableStateFlow(false)

    /** Sends [text] through the reply action of a person's last message notification. */
    fun reply(item: PermissionItem, text: String) {
        val action = item.account?.reply ?: return
        val inputs = action.remoteInputs
        val results = Bundle().apply { inputs.forEach { putCharSequence(it.resultKey, text) } }
        val intent = Intent()
        RemoteInput.addResultsToIntent(inputs, intent, results)
        runCatching { action.actionIntent.send(environment.context, 0, intent) }
    }

    /** Dismisses a person's message notifications. */
    fun dismiss(item: PermissionItem) {
        item.account?.let { NotificationDotListenerService.dismiss(it.keys) }
    }

    companion object {
        /** Whether the user gave the launcher's listener notification access (or the system connected it). */
        @JvmStatic
        fun hasAccess(context: Context): Boolean =
            NotificationDotListenerService.serviceState == NotificationDotListenerService.CONNECTED ||
                context.packageName in NotificationManagerCompat.getEnabledListenerPackages(context)
    }
}

/** Whether a notification carries messages: a message category or the messaging style. */
internal fun isMessage(sbn: StatusBarNotification): Boolean {
    val n = sbn.notification
    if (n.flags and Notification.FLAG_GROUP_SUMMARY != 0) return false
    return n.category == Notification.CATEGORY_MESSAGE ||
        n.extras.getString(Notification.EXTRA_TEMPLATE) == Notification.MessagingStyle::class.java.name
}

/**
 * The conversations of the message notifications, the newest first: one per app and person (the
 * conversation's title, else the last sender, else the notification's title). Held notifications
 * are left out until released.
 */
internal fun conversationsOf(
    context: Context, notifications: List<StatusBarNotification>, held: Map<String, Long>, aliases: Map<String, String>,
): List<AccountEntry> {
    val byPerson = LinkedHashMap<Pair<String, String>, MutableList<StatusBarNotification>>()
    for (sbn in notifications) {
        if (!isMessage(sbn) || sbn.key in held) continue
        val name = personOf(sbn) ?: continue
        byPerson.getOrPut(sbn.packageName to name) { ArrayList() }.add(sbn)
    }
    return byPerson.map { (key, posted) ->
        val (packageName, name) = key
        val last = posted.maxBy { it.postTime }
        val extras = last.notification.extras
        val messages = messagesOf(extras)
        AccountEntry(
            name, aliases[name] ?: name,
            posted.firstNotNullOfOrNull { contactUriOf(it.notification.extras) },
            packageName, appLabel(context.packageManager, packageName), posted.map { it.key },
            messages.lastOrNull()?.getCharSequence("text")?.toString() ?: extras.getCharSequence(Notification.EXTRA_TEXT)?.toString(),
            last.postTime, posted.sumOf { messagesOf(it.notification.extras).size.coerceAtLeast(1) },
            last.notification.contentIntent,
            last.notification.actions?.lastOrNull { action -> !action.remoteInputs.isNullOrEmpty() },
        )
    }.sortedByDescending { it.time }
}

private fun messagesOf(extras: Bundle): List<Bundle> =
    extras.getParcelableArray(Notification.EXTRA_MESSAGES)?.filterIsInstance<Bundle>().orEmpty()

private fun personOf(sbn: StatusBarNotification): String? {
    val extras = sbn.notification.extras
    extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE)?.toString()?.takeIf { it.isNotBlank() }?.let { return it }
    val last = messagesOf(extras).lastOrNull()
    val sender = (last?.getParcelable("sender_person") as? Person)?.name ?: last?.getCharSequence("sender")
    sender?.toString()?.takeIf { it.isNotBlank() }?.let { return it }
    return extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()?.takeIf { it.isNotBlank() }
}

private fun contactUriOf(extras: Bundle): String? {
    val last = messagesOf(extras).lastOrNull()
    (last?.getParcelable("sender_person") as? Person)?.uri?.let { return it }
    return extras.getParcelableArrayList<Parcelable>(Notification.EXTRA_PEOPLE_LIST)?.firstNotNullOfOrNull { (it as? Person)?.uri }
}

private fun appLabel(pm: PackageManager, packageName: String): String? =
    runCatching { pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString() }.getOrNull()

/** The names MapMergeCoroutine gives the people it looks up, the widget's state and a contact found. */
typealias SourceEntry = PermissionItem
typealias MergeRoot = PermissionHost
typealias ResultItem = ContactEntry
