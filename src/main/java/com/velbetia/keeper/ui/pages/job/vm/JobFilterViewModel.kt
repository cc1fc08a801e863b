/*
 * Holds a Compose-observable JobFilterState and only logs under the base tag when created; it
 * declares no loading.
 */
package com.velbetia.keeper.ui.pages.job.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import jobs.JobFilterState
import util.LogUtils

class JobFilterViewModel : BaseViewModel() {

    val _uiState = mutableStateOf(JobFilterState())
    val uiState: JobFilterState
        get() = _uiState.value

    init {
        LogUtils.log(tag, "JobFilterViewModel------------->")
    }

}
