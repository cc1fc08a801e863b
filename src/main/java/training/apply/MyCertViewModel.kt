package training.apply

import app.base.BaseViewModel
import c0.r_2
import q0.r1_2

class MyCertViewModel : BaseViewModel() {
    val uiState: r1_2<MyCertViewState>

    init {
        // The state must be set before the launch below reads it.
        uiState = r_2.e0(MyCertViewState())
        launch(GetMyCertificateCoroutine(this, false, null))
    }
}
