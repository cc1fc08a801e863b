/*
 * Holds a MineState, created with a null argument, in Compose state.
 */
package com.velbetia.keeper.ui.pages.mine.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import mine.MineState

class MineViewModel : BaseViewModel() {
    val state = mutableStateOf(MineState(null))
}
