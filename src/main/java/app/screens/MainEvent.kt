package app.screens

/**
 * Events handled by MainViewModel.onEvent; every subclass must be covered by its when expression.
 */
sealed class MainEvent {
    /**
     * 切换选中的标签页。
     *
     * @param index 选中的标签页下标。
     */
    data class SwitchTab(val index: Int) : MainEvent()

    /**
     * 关闭悬浮按钮。
     *
     * @param route 要从路由列表中移除的路由。
     */
    data class DismissFloatButton(val route: String?) : MainEvent()
}
