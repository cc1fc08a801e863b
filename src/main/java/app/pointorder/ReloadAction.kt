/*
 * Launches a PointOrderDetailBlock, built from the view model and null, on that view model.
 */
package app.pointorder

import app.integral.PointOrderDetailBlock
import app.integral.PointOrderDetailViewModel

class ReloadAction(
    private val viewModel: PointOrderDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.launch(PointOrderDetailBlock(viewModel, null))
    }
}
