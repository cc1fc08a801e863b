/*
 * Holds a Compose-observable InviteState, created with both constructor values null; it declares
 * no loading of its own.
 */
package com.velbetia.keeper.ui.pages.invite.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import invite.InviteState

class InviteViewModel : BaseViewModel() {

    val _uiState = mutableStateOf(InviteState(null, null))
    val uiState: InviteState
        get() = _uiState.value

}
