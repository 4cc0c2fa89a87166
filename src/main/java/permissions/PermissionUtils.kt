package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runtime-permission checks for picking local images. */
object PermissionUtils {

    /** The permissions the image pickers ask for (as in their @Permissions annotations). */
    fun getNeedPermissions(): Array<String> = arrayOf(
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /** True when every one of [permissions] is granted. */
    fun isGranted(context: Context, vararg permissions: String): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
