package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * Confirm dialog with a title, a message and cancel/confirm buttons; shown while [show] is true.
 * Cancel and a dismiss request (back or outside tap, unless [cancelable] is false) call
 * [onDismiss].
 */
@Composable
fun confirmDialog(
    show: Boolean,
    cancelable: Boolean = true,
    title: String = "",
    message: String,
    cancelText: String = "取消",
    confirmText: String = "确定",
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    if (!show) return
    // Neither button closes the dialog itself. The caller must set show to false.
    AlertDialog(
        onDismissRequest = onDismiss,
        // An empty title leaves the title slot out.
        title = if (title.isNotEmpty()) { { Text(text = title) } } else null,
        text = { Text(text = message) },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = cancelText) } },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = confirmText) } },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    )
}
