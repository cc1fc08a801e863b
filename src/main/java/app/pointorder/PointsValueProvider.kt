package app.pointorder

import app.integral.IntegralRecordViewModel

// Supplies the current value from the view model's state
class PointsValueProvider(
    private val viewModel: IntegralRecordViewModel
) : Function0<Any?> {
    /**
     * Returns the raw state value without converting it.
     */
    override operator fun invoke(): Any? = viewModel.state.value
}
