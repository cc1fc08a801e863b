/*
 * Holds a UI state that only this view model can replace, and hands work to tasks that receive
 * this instance: loading starts at construction, marking completed runs on demand.
 */
package com.velbetia.keeper.ui.pages

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import uistate.CommonLoadTask
import uistate.CommonUiState
import uistate.CompletedMarker
import uistate.CompletedStatus
import uistate.CompletedTask

class CommonViewModel : BaseViewModel() {
    private val state = mutableStateOf(CommonUiState())

    init {
        launch(CommonLoadTask(this, CompletedStatus, null))
    }

    val uiState: CommonUiState get() = state.value

    fun markCompleted() {
        launch(CompletedTask(this, CompletedMarker, null))
    }
}
