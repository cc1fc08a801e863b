/*
 * Handles a click meant to open the image gallery, dropping repeat clicks within intervalMillis of
 * the last accepted one. If permissionChecker reports permission granted, it launches the picker
 * for any image type; otherwise it sets pickerState to true for the caller to act on.
 */
package app.settings

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.base.PermissionRequester
import java.lang.System

class ImagePickClickAction(
    private val intervalMillis: Int,
    private val throttle: MutableLongState,
    private val permissionChecker: PermissionRequester,
    private val galleryLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val pickerState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val current = System.currentTimeMillis()
        // Ignore clicks within the interval since the last accepted one
        if (current - intervalMillis >= throttle.longValue) {
            if (permissionChecker.isGranted()) {
                galleryLauncher.launch(arrayOf("image/*"))
            } else {
                pickerState.value = true
            }
            // The timestamp is stored on both branches, so a click without permission also starts
            // a new window.
            throttle.longValue = current
        }
    }
}
