package click

import android.view.View

/**
 * Click listener that ignores repeated taps within [interval] ms. The one debounced-click helper:
 * the lambda receives the clicked view with its own type.
 */
fun <T : View> T.clickNoRepeat(interval: Long = 500, action: (T) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            action(this)
        }
    }
}
