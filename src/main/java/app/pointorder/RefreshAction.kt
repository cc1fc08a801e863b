/*
 * Reloads page 1 of the goods list from the record view model each time it is invoked.
 */
package app.pointorder

import app.integral.IntegralRecordViewModel

// Loads page 1 again
class RefreshAction(
    private val viewModel: IntegralRecordViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.loadGoodsList(page = 1)
    }
}
