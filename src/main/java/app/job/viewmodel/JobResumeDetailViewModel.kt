package app.job.viewmodel

import api.service.JobResumeService
import app.base.BaseViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

class JobResumeDetailViewModel : BaseViewModel<JobResumeService>() {
    /**
     * Set at construction; ResumeDetailLoader measures its 400 ms minimum display delay from here.
     */
    val startTime: Long = System.currentTimeMillis()
    val uiState: MutableState<ResumeDetailState> = mutableStateOf(ResumeDetailState())

    val state: ResumeDetailState
        get() = uiState.value
}
