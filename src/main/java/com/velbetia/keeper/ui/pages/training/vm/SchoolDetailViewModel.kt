/*
 * Exposes a SchoolDetailState held in Compose state, created with both constructor arguments null.
 */
package com.velbetia.keeper.ui.pages.training.vm

import ab.SchoolDetailState
import androidx.compose.runtime.mutableStateOf
import v9.BaseViewModel

class SchoolDetailViewModel : BaseViewModel() {

    private val _state = mutableStateOf(SchoolDetailState(null, null))
    val state: SchoolDetailState get() = _state.value
}
