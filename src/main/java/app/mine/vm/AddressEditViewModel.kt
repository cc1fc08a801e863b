/*
 * Holds the address edit screen's observable state and exposes the delete action, which runs in a
 * launched coroutine.
 */
package app.mine.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.BaseViewModel

class AddressEditViewModel : BaseViewModel() {
    /**
     * Changes are made by assigning a new AddressEditViewState, and that assignment is what
     * Compose readers observe.
     */
    var state by mutableStateOf(AddressEditViewState())

    /**
     * Deletes the address being edited (DeleteAddressCoroutine).
     */
    fun deleteAddress() = launch { DeleteAddressCoroutine(this) }
}
