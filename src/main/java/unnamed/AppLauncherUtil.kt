package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.os.Process

/** Opening an app or its system info page, for the user the app belongs to. */
object AppLauncherUtil {
    /**
     * Starts the app's main activity: this user's apps through a launcher intent, another
     * profile's through LauncherApps.
     */
    @JvmStatic
    fun launchItem(context: Context, item: AppItem) {
        val component = ComponentName(item.packageName, item.className)
        if (item.user == Process.myUserHandle()) {
            val intent = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(component)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            context.startActivity(intent)
        } else {
            context.getSystemService(LauncherApps::class.java)!!.startMainActivity(component, item.user, null, null)
        }
    }

    /** Opens the system's app info page of the app for its user. */
    @JvmStatic
    fun showItemInfo(context: Context, item: AppItem) {
        context.getSystemService(LauncherApps::class.java)!!
            .startAppDetailsActivity(ComponentName(item.packageName, item.className), item.user, null, null)
    }
}
