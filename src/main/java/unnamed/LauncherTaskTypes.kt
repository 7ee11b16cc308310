package unnamed

import android.content.Context
import android.content.pm.ShortcutInfo
import android.graphics.Bitmap
import android.widget.Toast
import android.widget.RemoteViews
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex

// Names LauncherTaskContinuation's bodies call, each written from those calls.

typealias TaskScope = CoroutineScope

/** kotlinx's Dispatchers under their minified holder: f is IO. */
object w20 {
    @JvmField val f: CoroutineDispatcher = Dispatchers.IO
}

/** A short toast of a string resource. */
object Toasts {
    @JvmStatic fun show(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

/** kotlinx's Mutex with a lock that takes the suspend body's continuation (body 7's repository lock). */
class TaskMutex private constructor(private val mutex: Mutex) : Mutex by mutex {
    constructor() : this(Mutex())

    fun lock(c: Continuation<Any?>): Any? = callSuspend(c) { mutex.lock() }
}

/** Kotlin's collection functions under the names the bodies call them by. */
object CollectionsBase {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)
}

object CollectionsExt {
    @JvmStatic fun <T> plus(items: Collection<T>, more: Iterable<T>): List<T> = items + more

    @JvmStatic fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}

object MutableCollectionsExt {
    @JvmStatic fun <T> addAll(target: MutableCollection<in T>, items: Iterable<T>): Boolean = target.addAll(items)
}

/**
 * The lists' orders by kind: 9 an app's shortcuts by rank (ShortcutLoader kind 0's SortComparator);
 * the others by label ignoring case: 12 apps (LauncherTaskContinuation's AppComparator), 24 a widget
 * picker's package groups, 25 the widget options of a package.
 */
class ComparatorById(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        if (kind == 9) (a as ShortcutInfo).rank.compareTo((b as ShortcutInfo).rank)
        else String.CASE_INSENSITIVE_ORDER.compare(label(a), label(b))

    private fun label(item: Any?): String = when (kind) {
        12 -> (item as AppItem).label
        24 -> (item as PackageGroup).title
        else -> (item as WidgetOption).label
    }
}

/**
 * Body 16's store of keyed records with their metadata; no file holds its records' table, and
 * nothing constructs body 16. The dao runs each block body 16 hands it.
 */
interface RecordStore {
    val dao: RecordDao
}

interface RecordDao {
    fun execute(c: Continuation<Any?>, block: RecordBlock): Any?
}

interface KeyedRecord {
    val key: String
    val name: String
    val metadata: RecordMetadata?
    fun primaryText(): String?
    fun secondaryText(): String?
    fun tertiaryText(): String?
}

class RecordMetadata(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val primary: String,
    @JvmField val secondary: String,
    @JvmField val tertiary: String,
)

/** Body 16's dao steps: a record's key moved, metadata saved, metadata deleted. */
sealed class RecordBlock

class RenameKeyBlock(@JvmField val dao: RecordDao, @JvmField val targetKey: String, @JvmField val sourceKey: String, kind: Int) : RecordBlock()

class SaveMetadataBlock(kind: Int, @JvmField val dao: RecordDao, @JvmField val metadata: RecordMetadata) : RecordBlock()

class DeleteMetadataBlock(@JvmField val dao: RecordDao, @JvmField val key: String, kind: Int) : RecordBlock()

/** An app-usage line of a map entry (kind 19): "package<TAB>score<TAB>timestamp", as PrefsStore reads it. */
class LambdaJoiner(kind: Int) : (Any?) -> CharSequence {
    override fun invoke(entry: Any?): CharSequence {
        val (name, stat) = entry as Map.Entry<String, UsageStat>
        return "$name\t${stat.score}\t${stat.timestamp}"
    }
}

/** The widget picker's section of one app: its package, label and widget options (WidgetRefreshLambda kind 4). */
class PackageGroup(@JvmField val id: String, @JvmField val title: String, @JvmField val items: List<Any?>)

/** A widget's preview: the provider's generated or layout preview, else its preview image or icon. */
class WidgetPreview(@JvmField val remoteViews: RemoteViews?, @JvmField val bitmap: Bitmap?)

/** What WidgetRefreshLambda kind 2 watches; the two bodies it launches on it are in no file. */
interface WidgetProviderSource
