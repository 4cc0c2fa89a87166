package permissionhelper

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import permissions.PermissionUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * Does the work of the @Permissions annotation (no annotation processor here): asks for the
 * image permissions, then runs [block]. The block itself checks the result and falls back to the
 * system photo picker when they were refused.
 */
object PermissionHelper {
    private val nextKey = AtomicInteger()

    fun requestWithAction(activity: Activity, block: () -> Unit) {
        val permissions = PermissionUtils.getNeedPermissions()
        if (PermissionUtils.isGranted(activity, *permissions) || activity !is ComponentActivity) {
            block()
            return
        }
        // The registry asks through ActivityCompat.requestPermissions and hands back the answer.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "permission_helper_" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            if (!activity.isFinishing && !activity.isDestroyed) block()
        }
        launcher.launch(permissions)
    }
}
