/*
 * Holds a MyApplyState in Compose state and launches loadApplies(false) once, when the view model
 * is constructed.
 */
package com.velbetia.keeper.ui.pages.training.vm

import ab.MyApplyState
import androidx.compose.runtime.mutableStateOf
import v9.BaseViewModel

class MyApplyViewModel : BaseViewModel() {
    private val _state = mutableStateOf(MyApplyState())
    val state: MyApplyState get() = _state.value

    init {
        launch { loadApplies(false) }
    }
}
