/*
 * Holds the certificate screen's state in a Compose MutableState, starting with a default
 * MyCertViewState, and launches the certificate load on creation.
 */
package training.apply

import app.base.BaseViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MyCertViewModel : BaseViewModel() {
    val uiState: MutableState<MyCertViewState>

    init {
        uiState = mutableStateOf(MyCertViewState())
        launch { GetMyCertificateCoroutine(this, false).load() }
    }
}
