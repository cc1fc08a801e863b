package app.screens

/**
 * Provides the selected bottom tab index.
 * @param viewModel Main view model.
 */
class ViewModelStateGetter(private val viewModel: MainViewModel) : Function0<Int> {
    /**
     * Reads the current tab index on every call, so callers see the latest value.
     */
    override fun invoke(): Int = viewModel.currentState.selectTabIndex
}
