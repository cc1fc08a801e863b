/*
 * Keeps the detail snapshot in Compose state, so assigning state.value notifies the composables
 * that read it.
 */
package app.hospital.physical

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class PhysicalDetailViewModel : BaseViewModel() {
    val state = mutableStateOf(PhysicalDetailViewState())
    /**
     * Re-read on every access, so it returns the snapshot assigned most recently.
     */
    val currentState: PhysicalDetailViewState get() = state.value
}
