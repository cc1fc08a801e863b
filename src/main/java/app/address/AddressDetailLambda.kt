/*
 * Wraps AddressDetailContent in a composable lambda that captures the address and its three
 * callbacks, so the caller can pass the detail content around as a value.
 */
package app.address

import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.user.RecipientAddress

fun AddressDetailLambda(
    address: RecipientAddress,
    onSubmit: (RecipientAddress) -> Unit,
    onSelectRegion: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit
): @Composable () -> Unit = {
    AddressDetailContent(
        address = address,
        onSubmit = onSubmit,
        onSelectRegion = onSelectRegion,
        onDeleteClick = onDeleteClick
    )
}
