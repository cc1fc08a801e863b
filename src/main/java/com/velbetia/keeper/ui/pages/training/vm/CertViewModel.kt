/*
 * Holds a CertState in Compose state and launches loadCerts(false) once, when the view model is
 * constructed.
 */
package com.velbetia.keeper.ui.pages.training.vm

import ab.CertState
import androidx.compose.runtime.mutableStateOf
import v9.BaseViewModel

class CertViewModel : BaseViewModel() {
    private val _state = mutableStateOf(CertState())
    val state: CertState get() = _state.value

    init {
        launch { loadCerts(false) }
    }
}
