package app.pointorder

import app.integral.IntegralSignViewModel

/**
 * Selects the goods filter at [index], closes the filter menu and reloads the goods of all three
 * tabs with it.
 */
class RefreshIntegralAction(
    private val viewModel: IntegralSignViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // The filter is stored before the three reloads are started.
        viewModel.state.value = viewModel.state.value.copy(selectedFilterIndex = index, showFilterMenu = false)
        viewModel.loadGoodsList(0)
        viewModel.loadGoodsList(1)
        viewModel.loadGoodsList(2)
    }
}
