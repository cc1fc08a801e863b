package app.screens

import com.velbetia.keeper.api.bean.common.ConfigItem

/**
 * State of MainViewModel: the login flag, the routes that may still show the floating button, the
 * customer service config and the selected bottom tab.
 */
data class MainViewState(
    val isLogined: Boolean = false,
    val routeList: MutableList<String> = mutableListOf(),
    val kefu: ConfigItem? = null,
    val selectTabIndex: Int = 0,
)
