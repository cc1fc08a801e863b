/*
 * Keeps two record lists, accepted and rejected, each with its own loading flag. A load first sets
 * its flag, then launches a LoadRecordsCoroutine whose callback stores the list and clears that
 * flag.
 */
package com.velbetia.keeper.ui.pages.invite.vm

import androidx.compose.material3.l1_2
import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import invite.InviteRecordState
import invite.LoadRecordsCoroutine

class InviteRecordViewModel : BaseViewModel() {

    val _uiState = mutableStateOf(InviteRecordState())
    val uiState: InviteRecordState
        get() = _uiState.value

    fun loadInviteRecords() {
        _uiState.value = uiState.copy(loadingAccepted = true)
        launch(LoadRecordsCoroutine(
            this, l1_2.D(17),
            {
                // The copy is taken from the state current when the callback runs, so a rejected
                // load finishing in between is not overwritten.
                _uiState.value = uiState.copy(accepted = it, loadingAccepted = false)
            }
        ))
    }

    fun loadRejectedRecords() {
        _uiState.value = uiState.copy(loadingRejected = true)
        launch(LoadRecordsCoroutine(
            this, l1_2.D(16),
            {
                _uiState.value = uiState.copy(rejected = it, loadingRejected = false)
            }
        ))
    }

}
