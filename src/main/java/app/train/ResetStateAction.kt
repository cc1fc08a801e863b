/*
 * Click handler that sends ApplyPayEvent.Reset to the pay view model through handleAction.
 */
package app.train

import training.apply.ApplyPayViewModel
import app.training.ApplyPayEvent

/* ---------- 向 VM 投递事件 ---------- */
class ResetStateAction(
    private val viewModel: ApplyPayViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handleAction(ApplyPayEvent.Reset)
    }
}
