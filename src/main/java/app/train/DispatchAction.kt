/*
 * Each call sends PayInput.Confirm to the pay view model's dispatch.
 */
package app.train

import training.apply.CertPayViewModel
import training.apply.PayInput

internal class DispatchAction(private val store: CertPayViewModel) : () -> Unit {
    override fun invoke() {
        store.dispatch(PayInput.Confirm)
    }
}
