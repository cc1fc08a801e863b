package app.pointorder

import app.integral.IntegralRecordViewModel

internal class UpdateDetailStateLambda(val viewModel: IntegralRecordViewModel) :
    Function0<Unit> {
    override fun invoke() {
        // Opens the option menu: a copy with only optionExpend set, assigned as a new value so state
        // readers recompose.
        viewModel.state = viewModel.state.copy(optionExpend = true)
    }
}
