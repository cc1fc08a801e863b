/*
 * Holds OrderState in Compose state and launches LoadOrdersTask, passing false, when the view
 * model is created.
 */
package com.velbetia.keeper.ui.pages.mine.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import mine.LoadOrdersTask
import mine.OrderState

class OrderViewModel : BaseViewModel() {
    val state = mutableStateOf(OrderState())

    init {
        this.launch(LoadOrdersTask(this, false, null))
    }
}
