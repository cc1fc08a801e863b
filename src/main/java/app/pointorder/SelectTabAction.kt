/*
 * A no-argument callback that switches the view model to tab 1.
 */
package app.pointorder

import app.integral.IntegralRecordViewModel

class SelectTabAction(
    val viewModel: IntegralRecordViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectTab(1)
    }
}
