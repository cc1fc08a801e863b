/*
 * Exposes a read-only CertDetailState held in Compose state, starting from the default instance.
 */
package com.velbetia.keeper.ui.pages.training.vm

import androidx.compose.runtime.mutableStateOf
import ab.CertDetailState
import v9.BaseViewModel

class CertDetailViewModel : BaseViewModel() {
    private val _state = mutableStateOf(CertDetailState())
    val state: CertDetailState get() = _state.value
}
