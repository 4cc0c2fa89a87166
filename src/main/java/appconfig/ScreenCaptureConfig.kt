package appconfig

import com.orhanobut.hawk.Hawk

/**
 * Whether chat screens may be captured, read from Hawk key "screen_capture_enabled" (default off,
 * so the chat window sets FLAG_SECURE).
 */
object ScreenCaptureConfig {
    private const val KEY_SCREEN_CAPTURE = "screen_capture_enabled"

    val enabled: Boolean
        get() = Hawk.isBuilt() && Hawk.get(KEY_SCREEN_CAPTURE, false)
}
