/*
 * Captures the dialog's visibility, title and dismiss callback in a composable lambda that shows
 * AddressFormDialog.
 */
package app.address

import androidx.compose.runtime.Composable

fun AddressFormDialogLambda(
    visible: Boolean,
    title: String,
    onDismiss: () -> Unit
): @Composable () -> Unit = {
    AddressFormDialog(
        visible = visible,
        title = title,
        onDismiss = onDismiss
    )
}
