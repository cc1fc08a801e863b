package app.dialog

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * Loading dialog shown while [isShow] is true; dismissing it (back, outside tap) calls [onClose].
 */
@Composable
fun closeDialog(isShow: Boolean, onClose: () -> Unit) {
    if (isShow) {
        // A dismissal only reports through onClose. The dialog stays until the caller sets isShow
        // to false.
        Dialog(onDismissRequest = onClose) {
            CircularProgressIndicator()
        }
    }
}
