package unnamed

import android.content.Context
import android.os.UserManager

/** The device's user profiles (graph id 2): the UserManager the app-list source reads profiles and serials from. */
class ProfileStore(@JvmField val context: Context) {
    @JvmField val userManager: UserManager? = context.getSystemService(UserManager::class.java)
}
