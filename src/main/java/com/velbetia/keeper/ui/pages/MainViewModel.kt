/*
 * Builds the main screen state from the current session and the route list, starts an init task
 * only when logged in, and replaces the state for each tab or route action.
 */
package com.velbetia.keeper.ui.pages

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import com.velbetia.keeper.ui.RouteKeys
import session.SessionHolder
import uistate.MainInitTask
import uistate.MainUiState
import util.logD

class MainViewModel : BaseViewModel() {
    private val state = mutableStateOf(MainUiState())

    init {
        logD(tag, "MainViewModel init ---------------> ${state.value.isLoggedIn} - $this")
        state.value = state.value.copy(
            isLoggedIn = SessionHolder.currentSession() != null,
            routes = RouteKeys.loadAllRoutes()
        )
        // 已登录时启动初始化任务
        if (SessionHolder.currentSession() != null) {
            // This is skipped when there is no session, so a logged-out user gets routes but no
            // init task.
            launch(MainInitTask(this, null))
        }
    }

    val uiState: MainUiState get() = state.value

    fun onAction(action: ViewAction) {
        when (action) {
            is ViewAction.RemoveAction -> {
                val routes = state.value.routes
                routes.remove(action.route)
                state.value = state.value.copy(routes = routes)
            }
            is ViewAction.SelectAction -> {
                // The index is stored as given, with no range check against the route list.
                state.value = state.value.copy(selectedTab = action.index)
            }
        }
    }
}
