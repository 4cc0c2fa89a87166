package account

import com.asjk.base.AppContext
import com.asjk.base.bean.UserInfo
import com.orhanobut.hawk.Hawk
import java.util.UUID

/**
 * The current user: the logged-in UserInfo kept in Hawk under "user_info"; the token is the one
 * it carries.
 */
object AccountStore {
    private const val KEY_USER_INFO = "user_info"
    private const val KEY_OAID = "device_oaid"

    var userInfo: UserInfo?
        get() = if (hawkReady()) Hawk.get<UserInfo>(KEY_USER_INFO) else null
        set(value) {
            if (!hawkReady()) return
            if (value == null) Hawk.delete(KEY_USER_INFO) else Hawk.put(KEY_USER_INFO, value)
        }

    val token: String?
        get() = userInfo?.token

    /** A device id that stays the same for this install; also handed to [callback]. */
    fun getOaid(callback: (String) -> Unit): String {
        val stored: String? = if (hawkReady()) Hawk.get<String>(KEY_OAID) else null
        val id: String = if (stored.isNullOrEmpty()) {
            UUID.randomUUID().toString().replace("-", "").also {
                if (hawkReady()) Hawk.put(KEY_OAID, it)
            }
        } else {
            stored
        }
        callback(id)
        return id
    }

    private fun hawkReady(): Boolean {
        if (!Hawk.isBuilt()) {
            runCatching { Hawk.init(AppContext.context).build() }
        }
        return Hawk.isBuilt()
    }
}
