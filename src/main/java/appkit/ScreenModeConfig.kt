package appkit

import com.orhanobut.hawk.Hawk

/** The chat screen's half-screen mode, read from Hawk key "half_screen_mode" (default off). */
object ScreenModeConfig {
    private const val KEY_HALF_SCREEN_MODE = "half_screen_mode"

    fun isHalfScreenMode(): Boolean = Hawk.isBuilt() && Hawk.get(KEY_HALF_SCREEN_MODE, false)
}
