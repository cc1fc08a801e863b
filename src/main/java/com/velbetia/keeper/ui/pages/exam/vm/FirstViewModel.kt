/*
 * Keeps a FirstState in Compose state; creation and each refresh call set its refreshing flag,
 * then pass two separate requests to the base class, each given this view model.
 */
package com.velbetia.keeper.ui.pages.exam.vm

import a8.Logger
import androidx.compose.runtime.mutableStateOf
import ha.FirstState
import v9.BaseViewModel

class FirstViewModel : BaseViewModel() {

    @JvmField
    val uiState = mutableStateOf(FirstState())
    
    init {
        refresh(false)
    }

    fun getUiState(): FirstState = uiState.value

    fun setUiState(value: FirstState) {
        uiState.value = value
    }

    fun refresh(isRefreshing: Boolean) {
        // Copies the current state, so every other field is kept.
        setUiState(getUiState().copy(isRefreshing = isRefreshing))
        
        Logger.d(tag, "getTkBannerList ----->")
        request {
            getTkBannerList(this@FirstViewModel)
        }
        Logger.d(tag, "getCurriculumDetail ----->")
        request {
            getCurriculumDetail(this@FirstViewModel)
        }
    }

}
