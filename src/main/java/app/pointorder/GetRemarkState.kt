/*
 * Returns the view model state's current remarks text, read fresh on every call.
 */
package app.pointorder

import app.integral.IntegralRecordViewModel

class GetRemarkState(
    val viewModel: IntegralRecordViewModel
) : Function0<String> {
    override fun invoke(): String {
        return viewModel.getState().remarks
    }
}
