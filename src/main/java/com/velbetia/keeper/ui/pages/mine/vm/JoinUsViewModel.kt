/*
 * Holds the join-us page's JoinUsState, created with defaults, in Compose state and exposes its
 * current value through joinUsState.
 */
package com.velbetia.keeper.ui.pages.mine.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import mine.JoinUsState

class JoinUsViewModel : BaseViewModel() {
    val state = mutableStateOf(JoinUsState())

    val joinUsState: JoinUsState  // Getter
        get() = state.value
}
