/*
 * Loads the hospital list into Compose state: it sets loading, calls the API through ApiHolder
 * inside launch, then handleResponse either stores the hospitals or clears loading and shows the
 * error message as a toast.
 */
package com.velbetia.keeper.ui.pages.hospital.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import network.ApiHolder
import state.HospitalListState
import util.showToast

/**
 *
 *    desc   : 体检医院的 ViewModel
 *
 */
class HospitalViewModel : BaseViewModel() {

    private val state = mutableStateOf(HospitalListState())
    fun getState() = state.value

    fun loadHospitalList() {
        state.value = getState().copy(loading = true)
        launch {
            val response = ApiHolder.call {
                // An areaId of -1 is sent as null; other values, and levelId, pass through
                // unchanged.
                getApi().getHospitalList(getState().areaId.takeIf { it != -1 }, getState().levelId)
            }
            // A null success body is stored as an empty list.
            handleResponse(response, onSuccess = {
                state.value = getState().copy(loading = false, hospitals = it ?: listOf())
            }, onError = { _, msg ->
                state.value = getState().copy(loading = false)
                showToast(msg)
                false
            })
        }
    }
}
