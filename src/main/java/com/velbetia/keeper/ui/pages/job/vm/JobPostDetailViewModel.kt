/*
 * Holds PostDetailState. Only when a position is set in it does it launch FetchPostDetailCoroutine
 * with that position's id and this view model; otherwise the fetch does nothing.
 */
package com.velbetia.keeper.ui.pages.job.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import jobs.FetchPostDetailCoroutine
import jobs.PostDetailState

class JobPostDetailViewModel : BaseViewModel() {

    val _uiState = mutableStateOf(PostDetailState())
    val uiState: PostDetailState
        get() = _uiState.value

    fun fetchPostDetail() {
        uiState.position?.let { position ->
            launch(FetchPostDetailCoroutine(position.id, this))
        }
    }

}
