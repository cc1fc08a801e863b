/*
 * Adds a click handler that runs ImagePickClickAction with a 400 ms interval. composed gives each
 * modified element its own remembered timestamp. That timestamp starts at 0, so the first click
 * always passes.
 */
package app.settings

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.base.PermissionRequester

fun Modifier.throttleModifier(
    permissionChecker: PermissionRequester,
    galleryLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    pickerState: MutableState<Boolean>
): Modifier = composed {
    val throttle = remember { mutableLongStateOf(0L) }
    // A new action object is built on each recomposition, but it shares the remembered throttle
    // state, so throttling holds across recompositions.
    this.clickable(
        onClick = ImagePickClickAction(
            intervalMillis = 400,
            throttle = throttle,
            permissionChecker = permissionChecker,
            galleryLauncher = galleryLauncher,
            pickerState = pickerState
        )
    )
}
