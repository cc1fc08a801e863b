package app.mine.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class AddressEditViewModel : BaseViewModel() {
    /**
     * Exposes the edit state to the UI.
     */
    val state by mutableStateOf(AddressEditViewState())
}
