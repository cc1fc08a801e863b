/*
 * Holds point order detail state and exposes its current snapshot; no code here modifies it.
 */
package com.velbetia.keeper.ui.pages.integral.vm

import androidx.compose.runtime.mutableStateOf
import la.PointOrderDetailState
import v9.BaseViewModel

class PointOrderDetailViewModel : BaseViewModel() {

    private val state = mutableStateOf(PointOrderDetailState())

    fun getState() = state.value
}
