/*
 * Keeps physical-examination detail in a private Compose state, read through getState; nothing
 * here changes it.
 */
package com.velbetia.keeper.ui.pages.hospital.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import state.PhysicalDetailState

/**
 *
 *    desc   : 体检详情
 *
 */
class PhysicalDetailViewModel : BaseViewModel() {

    private val state = mutableStateOf(PhysicalDetailState())
    fun getState() = state.value
}
