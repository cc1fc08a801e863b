/*
 * Sends a reset event to the VIP view, then reloads card kinds for vipType.
 */
package app.mine.vm

import app.base.ViewEvent

suspend fun CompletePayCoroutine(vipType: Int, viewModel: VipViewModel) {
    viewModel.send(ViewEvent.ResetEvent)
    viewModel.loadCardKinds(vipType)
}
