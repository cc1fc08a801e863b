/*
 * Zero-argument callback that sends VipAction.Dismiss to its VipViewModel's onAction on every
 * call.
 */
package app.address

import app.mine.vm.VipAction
import app.mine.vm.VipViewModel

class OpenPageAction(private val navigator: VipViewModel) : () -> Unit {
    override fun invoke() {
        navigator.onAction(VipAction.Dismiss)
    }
}
