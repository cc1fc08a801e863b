package app.train

/**
 * 调用 viewModel.m() 的动作类
 *
 * @param viewModel 目标对象
 */
class ViewModelRefreshAction(
    private val viewModel: x4.m0_2
) : () -> Unit {
    /**
     * 调用 viewModel 的 m() 方法
     */
    override fun invoke() {
        // This is called every time the action runs, with no debounce.
        viewModel.m()
    }
}
