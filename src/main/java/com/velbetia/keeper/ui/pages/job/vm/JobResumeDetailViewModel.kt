/*
 * Holds a Compose-observable ResumeDetailState and records in createdAt the wall-clock
 * milliseconds at which the view model was built.
 */
package com.velbetia.keeper.ui.pages.job.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import jobs.ResumeDetailState

class JobResumeDetailViewModel : BaseViewModel() {

    val createdAt = System.currentTimeMillis()

    val _uiState = mutableStateOf(ResumeDetailState())
    val uiState: ResumeDetailState
        get() = _uiState.value

}
