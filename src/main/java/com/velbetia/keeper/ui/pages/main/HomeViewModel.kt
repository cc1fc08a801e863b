/*
 * Keeps the home screen's HomeState in Compose state and starts a non-refresh load on creation;
 * resetAndLoad stores the refresh flag before launching LoadHomeDataTask, while loadHome launches
 * LoadHomeTask on its own.
 */
package com.velbetia.keeper.ui.pages.main

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import home.HomeState
import home.LoadHomeDataTask
import home.LoadHomeTask

class HomeViewModel : BaseViewModel() {
    val state = mutableStateOf(HomeState())

    val homeState: HomeState  // Getter
        get() = state.value

    init {
        // 初始化加载数据
        resetAndLoad(false)
    }

    fun setHomeState(newState: HomeState) {
        state.value = newState
    }

    fun resetAndLoad(isRefresh: Boolean = true, token: String? = null) {
        // The flag is written synchronously before the launch, so it is already in state when the
        // task is started.
        setHomeState(homeState.copy(isRefresh = isRefresh))
        this.launch(LoadHomeDataTask(this, token, null))
    }

    fun loadHome(specialPhone: String? = null) {
        this.launch(
            LoadHomeTask(false, specialPhone, this, null)
        )
    }

}
