/*
 * Holds a Compose-observable GoodsOrderState and exposes read-only access to its current value.
 */
package com.velbetia.keeper.ui.pages.integral.vm

import androidx.compose.runtime.mutableStateOf
import la.GoodsOrderState
import v9.BaseViewModel

class GoodsOrderViewModel : BaseViewModel() {
    private val uiState = mutableStateOf(GoodsOrderState())
    val uiStates: GoodsOrderState
        get() = uiState.value

}
