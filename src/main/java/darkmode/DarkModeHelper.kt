package darkmode

import com.orhanobut.hawk.Hawk

/** The chat screen's dark-mode setting, read from Hawk key "dark_mode" (default off). */
object DarkModeHelper {
    private const val KEY_DARK_MODE = "dark_mode"

    fun isDarkMode(): Boolean = Hawk.isBuilt() && Hawk.get(KEY_DARK_MODE, false)
}
