/*
 * A no-argument callback that clears optionExpend in the record view model's state.
 */
package app.pointorder

import app.integral.IntegralRecordViewModel

/**
 * Closes the record option menu.
 */
class OptionMenuDismissLambda(private val viewModel: IntegralRecordViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.state = viewModel.state.copy(optionExpend = false)
    }
}
