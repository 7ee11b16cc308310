@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.evreto.launcher.R
import org.evreto.launcher.notifications.NotificationDotListenerService

/*
 * The people widget (d13.r) and its parts, written from PeopleWidgetContent's calls: the person tile
 * (d13.s), the widget's message (d13.l) and the small holders its body names.
 */

/** The gestures a widget's host tile hands its content (pointer input); null where the host has none. */
interface ev2 : PointerInputEventHandler

/** BoxWithConstraints' scope with its bounds in dp: b the maximum width, a the maximum height. */
class am(real: BoxWithConstraintsScope) : BoxWithConstraintsScope by real {
    fun b(): Float = maxWidth.value

    fun a(): Float = maxHeight.value
}

/** A Dp boxed as the minified code compares it; d its value. */
class t60(@JvmField val d: Float) : Comparable<t60> {
    override fun compareTo(other: t60): Int = Dp(d).compareTo(Dp(other.d))
}

/** Kotlin's empty list under its minified holder. */
object wa0 {
    @JvmField val d: List<Any?> = emptyList()
}

/** A placed person tile: the person, its row, column and span. */
class ro1(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

/** The people grid's layout: the placed tiles, the people left over, and the row and column of the "more" tile. */
class so1(@JvmField val a: List<*>, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

/** The people widget's colours (ew2 hands on to them). */
object PeopleColors {
    @JvmStatic
    @Composable
    fun surface(): Long = packed(MaterialTheme.colorScheme.surfaceVariant)

    @JvmStatic
    @Composable
    fun onSurface(): Long = packed(MaterialTheme.colorScheme.onSurfaceVariant)
}

/** Kind 6: opens the system's notification access settings. */
class mk(private val context: Context, private val kind: Int) : ti0 {
    override fun invoke(): Any {
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return kotlin.Unit
    }
}

/** Kind 19: runs the action the state holds (the people widget's "more"). */
class n9(private val action: ad1, private val kind: Int) : ti0 {
    override fun invoke(): Any {
        (action.value as Function0<*>).invoke()
        return kotlin.Unit
    }
}

/** Kind 4: a click on a placed tile hands its person to the action the state holds. */
class dl1(private val kind: Int, private val tile: Any?, private val action: Any?) : ValueListener {
    override fun invoke(p1: Any?): Any {
        ((action as ad1).value as Function1<Any?, *>).invoke((tile as ro1).a)
        return kotlin.Unit
    }
}

/** A person tile's actions on the people widget's state: 0 dismisses its messages, 1 opens its reply. */
class zo1(private val host: PermissionHost, private val tile: ro1, private val kind: Int) : ti0 {
    override fun invoke(): Any {
        val person = tile.a as PermissionItem
        when (kind) {
            0 -> host.dismiss(person)
            else -> host.replyTo.value = person
        }
        return kotlin.Unit
    }
}

/** Kind 8: the host tile's gestures over a person tile. */
class r6(private val kind: Int, private val gestures: ev2) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = with(gestures) { invoke() }
}

/** pointerInput(key, handler) under its minified holder. */
object hi2 {
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).pointerInput(key, handler))
}

/** The people widget: the people of [PermissionHost] laid out by [PeopleWidgetContent]. */
@Composable
fun PeopleWidget(modifier: Modifier, gestures: ev2?) {
    val context = LocalContext.current
    val host = viewModel(PermissionHost::class.java)
    val items = host.items.collectAsState()
    val settings = host.settings.collectAsState()
    val privacy = remember(settings) { androidx.compose.runtime.derivedStateOf { settings.value.peoplePrivacy } }
    // Access shows as soon as the listener connects, when it publishes its notifications.
    NotificationDotListenerService.notifications.collectAsState().value
    val access = remember { androidx.compose.runtime.mutableStateOf(false) }
    access.value = PermissionHost.hasAccess(context)
    val clock = remember { LongStateBridge(mutableLongStateOf(System.currentTimeMillis())) }
    clock.longValue = System.currentTimeMillis()
    val interactionSource = remember { MutableInteractionSource() }
    val onItemClick = remember { androidx.compose.runtime.mutableStateOf<Any>({ item: Any? -> host.open(item as PermissionItem) }) }
    val onMoreClick = remember { androidx.compose.runtime.mutableStateOf<Any>({ host.showAll.value = true }) }
    val content = PeopleWidgetContent(
        interactionSource, context, StateBridge.of(access), StateBridge.of(items), host, gestures,
        StateBridge.of(privacy), clock, StateBridge.of(onItemClick), StateBridge.of(onMoreClick),
    )
    BoxWithConstraints(modifier.padding(6.dp)) { content.invoke(am(this), UiComposer.of(currentComposer), 0) }
    PeopleDialogs(host)
}

/** A MutableLongState under the minified name the people widget's clock has. */
class LongStateBridge(real: MutableLongState) : xm1, MutableLongState by real

/** d13.r with the composer the caller holds. */
internal fun showPeopleWidget(modifier: Modifier, gestures: ev2?, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { PeopleWidget(modifier, gestures) }
    (block as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** The widget's message (d13.l): centred text, a tap runs [onClick] where given. */
@Composable
internal fun WidgetMessage(message: String, interactionSource: MutableInteractionSource, onClick: Function0<*>?) {
    val clickable = if (onClick == null) Modifier else Modifier.clickable(interactionSource, null) { onClick.invoke() }
    Box(
        clickable.fillMaxSize().clip(RoundedCornerShape(20.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
    }
}

/**
 * A person tile (d13.s): the person's initial, name and, as the privacy setting says ("all" the last
 * message, "sender" the name only, "count" the message count only), its messages and their time; a
 * tap runs [onClick] and a sideways swipe [onDismiss] (GestureHandler's states 1 and 0, the tile
 * moved and faded by SwitchFunction kind 5); a wide tile offers [onReply].
 */
@Composable
internal fun PersonTile(
    person: PermissionItem, privacy: String, now: Long, wide: Boolean, onDismiss: Function0<*>, onReply: Function0<*>,
    onClick: Function1<Any?, *>, interactionSource: MutableInteractionSource, modifier: Modifier,
) {
    val account = person.account
    val name = if (privacy == "count" && account != null) null else person.label
    val scope = rememberCoroutineScope()
    val offset = remember { Animatable(0f) }
    val width = remember { StateBridge.mutableStateOf(1f) }
    val dismiss = remember { StateBridge.mutableStateOf(null) }
    dismiss.value = onDismiss
    val press = remember { StateBridge.mutableStateOf(null) }
    val click = remember { StateBridge.mutableStateOf(null) }
    click.value = onClick
    val swipe = remember(scope) { GestureHandler(scope, offset, width, dismiss) }
    val tap = remember(scope, interactionSource) { GestureHandler(scope, press, interactionSource, click) }
    Row(
        modifier.onSizeChanged { width.value = it.width.toFloat() }.graphicsLayer(SwitchFunction(5, offset, width) as GraphicsLayerScope.() -> Unit)
            .pointerInput(swipe, swipe).pointerInput(tap, tap)
            .clip(RoundedCornerShape(20.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(40.dp).background(MaterialTheme.colorScheme.primary, CircleShape), contentAlignment = Alignment.Center) {
            Text((name ?: "#").take(1).uppercase(), color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            val color = MaterialTheme.colorScheme.onSurfaceVariant
            if (name != null) Text(name, color = color, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (account != null) {
                val detail = when (privacy) {
                    "all" -> account.text
                    "count" -> androidx.compose.ui.res.pluralStringResource(R.plurals.people_message_count, account.count, account.count)
                    else -> null
                }
                if (detail != null) Text(detail, color = color, fontSize = 13.sp, maxLines = if (wide) 2 else 1, overflow = TextOverflow.Ellipsis)
                Text(
                    DateUtils.getRelativeTimeSpanString(account.time, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString(),
                    color = color, fontSize = 12.sp, maxLines = 1,
                )
            }
        }
        if (wide && account?.reply != null) {
            Text(
                stringResource(R.string.people_reply_send), color = MaterialTheme.colorScheme.primary, fontSize = 13.sp,
                modifier = Modifier.clickable { onReply.invoke() }.padding(6.dp),
            )
        }
    }
}

/** clickable, combinedClickable and size modifiers for the minified holders (dw0.B, Spacing). */
object PeopleModifiers {
    @JvmField val fillMaxWidth: ModifierBridge = ModifierBridge.of(Modifier.fillMaxWidth())

    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierBridge = ModifierBridge.of(
        ModifierBridge.unwrap(modifier).heightIn(if (defaults and 1 != 0) Dp.Unspecified else Dp(min), if (defaults and 2 != 0) Dp.Unspecified else Dp(max)),
    )

    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun combinedClickable(modifier: Modifier, onClick: Function0<*>, onLongClick: Function0<*>): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).combinedClickable(onLongClick = { onLongClick.invoke() }) { onClick.invoke() })

    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: androidx.compose.foundation.Indication?, onClick: Function0<*>): ModifierBridge =
        ModifierBridge.of(ModifierBridge.unwrap(modifier).clickable(interactionSource, indication) { onClick.invoke() })
}

/**
 * The people dialogs' labels, ComposeUtils' constants: the list of all people's title (SECOND, ComposeLambda2 kind 12)
 * and close (FIRST, IndexedLambda kind 21); the reply field's hint (SIXTH, ComposeLambda2 kind 13), send and
 * cancel (FOURTH and FIFTH, IndexedLambda kinds 23 and 24).
 */
private val allTitle = ComposeUtils.SECOND_COMPOSABLE.real as @Composable () -> kotlin.Unit
private val allClose = ComposeUtils.FIRST_COMPOSABLE
private val replyHint = ComposeUtils.SIXTH_COMPOSABLE.real as @Composable () -> kotlin.Unit
private val replySend = ComposeUtils.FOURTH_COMPOSABLE
private val replyCancel = ComposeUtils.FIFTH_COMPOSABLE

/**
 * The people widget's dialogs: the list of all people (MessageListContent; a tap opens a person, a
 * long press dismisses its messages) and the reply to a person.
 */
@Composable
internal fun PeopleDialogs(host: PermissionHost) {
    if (host.showAll.collectAsState().value) {
        val people = host.items.collectAsState().value
        val privacy = host.settings.collectAsState().value.peoplePrivacy
        val list = MessageListContent(
            people, privacy, Callback { host.showAll.value = false; host.open(it as PermissionItem); null },
            Callback { host.dismiss(it as PermissionItem); null }, System.currentTimeMillis(),
        )
        AlertDialog(
            onDismissRequest = { host.showAll.value = false },
            title = allTitle,
            text = ComposableSlot.of(list) as @Composable () -> kotlin.Unit,
            confirmButton = { TextButton(onClick = { host.showAll.value = false }) { allClose.invoke(this, currentComposer, 0) } },
        )
    }
    val reply = host.replyTo.collectAsState().value ?: return
    var text by remember(reply) { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { host.replyTo.value = null },
        title = ComposableSlot.of(PeopleLinkContent(reply, reply.label, 1)) as @Composable () -> kotlin.Unit,
        text = { OutlinedTextField(text, { text = it }, placeholder = replyHint) },
        confirmButton = {
            TextButton(onClick = { host.reply(reply, text); host.replyTo.value = null }) { replySend.invoke(this, currentComposer, 0) }
        },
        dismissButton = { TextButton(onClick = { host.replyTo.value = null }) { replyCancel.invoke(this, currentComposer, 0) } },
    )
}

/** A row's action in the list of all people: kind 1 hands the person to the select action, else to the dismiss action. */
class ItemClick(private val action: Callback, private val item: PermissionItem, private val kind: Int) : ClickAction {
    override fun invoke(): Any? = action.invoke(item)
}

/** weight(weight, fill) in a row or column. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class Weight(weight: Float, fill: Boolean) : Modifier by androidx.compose.foundation.layout.LayoutWeightElement(weight, fill)

/** A person's round initial (ComposableLambdas.c): its label's first letter where [shown], else "#". */
@Composable
fun PersonAvatar(person: PermissionItem, shown: Boolean, size: Float) {
    Box(Modifier.size(size.dp).background(MaterialTheme.colorScheme.primary, CircleShape), contentAlignment = Alignment.Center) {
        Text((if (shown) person.label else "#").take(1).uppercase(), color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.SemiBold)
    }
}

/** A check mark, filled when [checked]. */
object SelectionIndicator {
    @JvmStatic
    @Composable
    fun a(checked: Boolean, enabled: Boolean, alpha: Float, modifier: Modifier?) {
        androidx.compose.material3.Checkbox(checked, null, (modifier ?: Modifier).alpha(alpha), enabled)
    }
}

/** The texts of a row in the list of all people, as the privacy setting ([filter]) says. */
object PeopleTexts {
    @JvmStatic
    fun title(person: PermissionItem, filter: String, context: Context): String {
        val account = person.account
        return if (filter == "count" && account != null) context.resources.getQuantityString(R.plurals.people_message_count, account.count, account.count) else person.label
    }

    @JvmStatic
    fun detail(person: PermissionItem, filter: String): String = if (filter == "all") person.account?.text.orEmpty() else ""

    @JvmStatic
    fun time(person: PermissionItem, now: Long): String = person.account?.let {
        DateUtils.getRelativeTimeSpanString(it.time, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString()
    }.orEmpty()
}
