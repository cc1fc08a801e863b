/*
 * Holds the resume detail screen's Compose state and the creation time that ResumeDetailLoader
 * measures its minimum display delay from.
 */
package app.job.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class JobResumeDetailViewModel : BaseViewModel() {
    val startTime: Long = System.currentTimeMillis()
    val uiState: MutableState<ResumeDetailState> = mutableStateOf(ResumeDetailState())

    val state: ResumeDetailState
        get() = uiState.value
}
