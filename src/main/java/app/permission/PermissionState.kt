/*
 * Combines several permission items into derived Compose state and requests them in one launch.
 * The derived values update when any item's statusState changes. launch needs resultLauncher to be
 * set first, for example by PermissionLauncherEffect.
 */
package app.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class PermissionState(
    val permissions: List<PermissionItem>,
) : PermissionRequester {
    val permissionEntries: List<PermissionEntry> = permissions

    /**
     * Set and cleared from outside, by PermissionLauncherEffect and LauncherDisposable.
     */
    var resultLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Items not yet granted, in list order.
     */
    val pendingPermissions by derivedStateOf {
        permissionEntries.filter { it.status() != PermissionStatus.Granted }
    }

    /**
     * Both parts are true in the same cases. With an empty list, all returns true, so the result
     * is true.
     */
    val allGranted: Boolean by derivedStateOf {
        permissionEntries.all { it.status() == PermissionStatus.Granted } ||
            pendingPermissions.isEmpty()
    }

    /**
     * True if any denied item asks for a rationale. Granted items count as false.
     */
    val shouldShowRationale by derivedStateOf {
        permissionEntries.any { permission ->
            when (val status = permission.status()) {
                PermissionStatus.Granted -> false
                is PermissionStatus.Denied -> status.shouldShowRationale
            }
        }
    }

    override fun isAllGranted(): Boolean {
        return allGranted
    }

    override fun launch() {
        // Throws if called before the launcher is installed or after it is cleared.
        val launcher = resultLauncher ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
        launcher.launch(permissionEntries.map { it.permission() }.toTypedArray())
    }
}
