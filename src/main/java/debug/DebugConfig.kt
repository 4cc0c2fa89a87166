package debug

import android.content.pm.ApplicationInfo
import com.asjk.base.AppContext

/** Debug switch: true when the installed app is debuggable (FLAG_DEBUGGABLE). */
object DebugConfig {
    val isDebug: Boolean
        get() = runCatching {
            ((AppContext.context?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }.getOrDefault(false)

    val DEBUG: Boolean
        get() = isDebug
}
