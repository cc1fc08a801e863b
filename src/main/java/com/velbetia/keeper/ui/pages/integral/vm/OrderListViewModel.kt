/*
 * Holds order list state and exposes its current snapshot; no code here modifies it.
 */
package com.velbetia.keeper.ui.pages.integral.vm

import androidx.compose.runtime.mutableStateOf
import la.OrderListState
import v9.BaseViewModel

class OrderListViewModel : BaseViewModel() {

    private val state = mutableStateOf(OrderListState())

    fun getState() = state.value
}
