/*
 * Action that sends WState.Idle to the view model's onAction handler each time it is invoked.
 */
package app.exam

import app.exam.viewmodel.MissedOrCollectedViewModel
import app.exam.viewmodel.WState

internal class SelectModeAction(private val viewModel: MissedOrCollectedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(WState.Idle)
    }
}
