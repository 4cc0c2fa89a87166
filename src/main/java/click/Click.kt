package click

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores repeated taps within [interval] ms. The one debounced-click helper:
 * the lambda receives the clicked view with its own type.
 */
fun <T : View> T.clickNoRepeat(interval: Long = 500, action: (T) -> Unit) {
    var lastClickTime = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            action(this)
        }
    }
}
