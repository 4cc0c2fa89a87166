package helper

import com.melnobex.qifo.AppApplication
import com.orhanobut.hawk.Hawk

/** Privacy-agreement state (Hawk flag) and the SDK start that follows the agreement. */
object PrivacyManager {
    private const val KEY_PRIVACY_AGREED = "privacy_agreed"

    fun isAgreed(): Boolean = Hawk.isBuilt() && Hawk.get(KEY_PRIVACY_AGREED, false)

    /** Records the agreement and starts the app's SDKs. */
    fun initSdks() {
        if (Hawk.isBuilt()) Hawk.put(KEY_PRIVACY_AGREED, true)
        AppApplication.application.initAll()
    }
}
