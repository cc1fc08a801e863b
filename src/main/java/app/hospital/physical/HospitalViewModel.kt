/*
 * Holds the hospital screen's Compose state and exposes its current value through getState.
 */
package app.hospital.physical

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class HospitalViewModel : BaseViewModel() {

    val state = mutableStateOf(HospitalUiState())
    fun getState() = state.value
}
