package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Installed icon packs by package name. A pack maps components to its drawables in its
 * "appfilter" file (res/xml/appfilter or assets/appfilter.xml):
 * `<item component="ComponentInfo{package/class}" drawable="name"/>`.
 */
class IconPacks(private val context: Context) {
    private val packs = ConcurrentHashMap<String, IconPack>()

    /** The pack of that package, or null when it is not installed or has no appfilter. */
    fun find(packageName: String): IconPack? {
        packs[packageName]?.let { return it }
        val pack = runCatching { load(packageName) }.getOrNull() ?: return null
        return packs.putIfAbsent(packageName, pack) ?: pack
    }

    private fun load(packageName: String): IconPack? {
        val resources = context.packageManager.getResourcesForApplication(packageName)
        val drawables = HashMap<ComponentName, String>()
        val xmlId = resources.getIdentifier("appfilter", "xml", packageName)
        var stream: InputStream? = null
        val parser: XmlPullParser = if (xmlId != 0) {
            resources.getXml(xmlId)
        } else {
            XmlPullParserFactory.newInstance().newPullParser().apply {
                stream = resources.assets.open("appfilter.xml")
                setInput(stream, null)
            }
        }
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") continue
                val component = parser.getAttributeValue(null, "component") ?: continue
                val drawable = parser.getAttributeValue(null, "drawable") ?: continue
                val name = component.removePrefix("ComponentInfo{").removeSuffix("}")
                ComponentName.unflattenFromString(name)?.let { drawables[it] = drawable }
            }
        } finally {
            (parser as? XmlResourceParser)?.close()
            stream?.close()
        }
        return if (drawables.isEmpty()) null else IconPack(packageName, resources, drawables)
    }
}

/** One icon pack: its resources and the drawable name for each component it themes. */
class IconPack(val packageName: String, private val resources: Resources, private val drawables: Map<ComponentName, String>) {
    /** The pack's icon for that activity, or null when the pack has none. */
    fun getIcon(component: ComponentName): Drawable? {
        val name = drawables[component] ?: return null
        val id = resources.getIdentifier(name, "drawable", packageName)
        return if (id == 0) null else resources.getDrawable(id, null)
    }
}
