/*
 * Builds a LauncherActivityInfo by hand from a package name, class name and optional label, then
 * registers it with Robolectric's shadow LauncherApps under the current process user, so tests see
 * it as an installed launcher activity.
 */
package org.evreto.launcher

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Process
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Installs apps for the tests: each launcher activity as LauncherApps reports it for this user. */
object InstalledApps {
    /** Adds the activity to LauncherApps; returns what LauncherApps reports for it. */
    @JvmStatic
    fun add(context: Context, packageName: String, className: String, label: String? = null): LauncherActivityInfo {
        val activity = ActivityInfo().apply {
            this.packageName = packageName
            name = className
            nonLocalizedLabel = label
            // The label is set on both the activity and its ApplicationInfo; with the default null
            // label, neither gets one.
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        }
        // Ties the activity to the current process user, the same user it is registered under
        // below.
        val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())
        // The same instance is both registered and returned, so tests can match it against what
        // LauncherApps lists.
        val info = ReflectionHelpers.callConstructor(
            LauncherActivityInfo::class.java,
            ReflectionHelpers.ClassParameter.from(Context::class.java, context),
            ReflectionHelpers.ClassParameter.from(LauncherActivityInfoInternal::class.java, internal),
        )
        // Queries of LauncherApps for the current user will now include this activity.
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), info)
        return info
    }
}
