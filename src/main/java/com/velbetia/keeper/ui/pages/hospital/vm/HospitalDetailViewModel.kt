package com.velbetia.keeper.ui.pages.hospital.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import state.HospitalDetailState

class HospitalDetailViewModel : BaseViewModel() {

    private val state = mutableStateOf(HospitalDetailState())
    /**
     * Returns a snapshot of the Compose state, and reading it inside a composable subscribes to
     * later changes.
     */
    fun getState() = state.value
}
