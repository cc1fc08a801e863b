/*
 * Holds a MyCertState in Compose state and launches loadMyCerts(false) once, when the view model
 * is constructed.
 */
package com.velbetia.keeper.ui.pages.training.vm

import ab.MyCertState
import androidx.compose.runtime.mutableStateOf
import v9.BaseViewModel

class MyCertViewModel : BaseViewModel() {
    private val _state = mutableStateOf(MyCertState())
    val state: MyCertState get() = _state.value

    init {
        launch { loadMyCerts(false) }
    }
}
