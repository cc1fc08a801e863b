/*
 * Holds the main screen's state in a Compose mutable state and changes it only by assigning
 * copies. At creation it records whether auth info is stored and loads all routes. When logged in,
 * it also fetches the customer-service config. Afterwards, onEvent applies tab switches and
 * float-button dismissals to the same state.
 */
package app.screens

import androidx.compose.runtime.mutableStateOf
import api.service.ApiService
import app.base.BaseViewModel
import app.base.handleResponse
import app.session.UserSession
import app.util.AppLogger
import com.velbetia.keeper.api.bean.common.ConfigItem
import com.velbetia.keeper.ui.RouteKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel() {
    private val uiState = mutableStateOf(MainViewState())

    val currentState: MainViewState
        get() = uiState.value

    init {
        AppLogger.d(
            TAG,
            "MainViewModel init ---------------> ${uiState.value.isLogined} - ${this@MainViewModel}"
        )
        uiState.value = currentState.copy(
            isLogined = UserSession.loadAuthInfo() != null,
            routeList = RouteKeys.loadAllRoutes()
        )

        // 如果已登录，获取配置信息
        if (UserSession.loadAuthInfo() != null) {
            loadSystemConfig()
        }
    }

    /** Fetches the system config (the customer-service phone); also run after a first login. */
    fun loadSystemConfig() {
        // 加载客服信息
        launch {
            // The request runs on the IO dispatcher; the success callback copies currentState as
            // it is at that moment, so changes made while waiting are kept.
            val response = withContext(Dispatchers.IO) {
                ApiService.call { getSystemConfig("customer-service-phone") }
            }
            handleResponse(response) { config: ConfigItem? ->
                uiState.value = currentState.copy(kefu = config)
            }
        }
    }

    fun onEvent(event: MainEvent) {
        when (event) {
            is MainEvent.DismissFloatButton -> {
                // The route list object itself is changed, and only the first matching route is
                // removed.
                val routes = currentState.routeList
                routes.remove(event.route)
                uiState.value = currentState.copy(routeList = routes)
            }

            is MainEvent.SwitchTab -> uiState.value = currentState.copy(
                selectTabIndex = event.index
            )
        }
    }
}
