/*
 * Tracks one runtime permission's status as Compose state so the UI recomposes when it changes.
 * The status is read from the system when the item is built, and other classes re-read it by
 * calling checkStatus and writing the result into statusState. A denied status also carries
 * whether the platform asks to show a rationale.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionItem(
    val permission: String,
    val context: Context,
    val activity: Activity,
) : PermissionEntry {
    /**
     * Starts from the system's answer at construction time. It does not update by itself, so
     * callers must write checkStatus results back here.
     */
    val statusState = mutableStateOf(checkStatus())

    override fun status(): PermissionStatus = statusState.value

    override fun permission(): String = permission

    fun checkStatus(): PermissionStatus {
        return if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionStatus.Granted
        } else {
            // POST_NOTIFICATIONS below TIRAMISU never asks for a rationale. Every other
            // permission, and every permission on TIRAMISU or later, uses the activity's rationale
            // check.
            PermissionStatus.Denied(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                    !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
                )
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                else
                    false
            )
        }
    }
}
