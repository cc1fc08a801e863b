package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * Upgrade dialog shown while [show] is true. [upgradeProgress] runs 0 to 1: at 0 confirm starts
 * the download, at 1 it installs; the other button is "later" before a download and "cancel"
 * during one. A forced upgrade has no such button and can't be dismissed.
 */
@Composable
fun upgradeDialog(
    show: Boolean,
    forceUpgrade: Boolean,
    versionName: String?,
    versionUpdateDesc: String?,
    upgradeProgress: Float,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onStartDownload: () -> Unit,
    onConfirmUpgrade: () -> Unit,
) {
    if (!show) return
    // Both labels come from the same progress value as the button actions.
    val dismissLabel = ProgressDismissLabel(upgradeProgress)
    val confirmLabel = UpdateButtonLabel(upgradeProgress)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = "发现新版本 ${versionName ?: ""}") },
        text = {
            Column {
                Text(text = versionUpdateDesc ?: "")
                // The bar shows only during a download, not before it starts or once it reaches 1.
                if (upgradeProgress > 0f && upgradeProgress < 1f) {
                    LinearProgressIndicator(progress = { upgradeProgress })
                }
            }
        },
        confirmButton = {
            TextButton(onClick = ProgressDispatcher(upgradeProgress, onStartDownload, onConfirmUpgrade)) {
                confirmLabel(this)
            }
        },
        dismissButton = if (forceUpgrade) null else {
            {
                // Any progress above 0, including a finished download at 1, makes this button call
                // onCancel.
                TextButton(onClick = if (upgradeProgress > 0f) onCancel else onDismiss) {
                    dismissLabel(this)
                }
            }
        },
        properties = DialogProperties(dismissOnBackPress = !forceUpgrade, dismissOnClickOutside = !forceUpgrade),
    )
}
