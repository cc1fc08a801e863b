/*
 * Sends the new agreement value to the certificate pay view model as PayInput.Agreement.
 */
package app.train

import training.apply.CertPayViewModel
import training.apply.PayInput

class SetOtherFlagAction(val viewModel: CertPayViewModel) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.onEvent(PayInput.Agreement(it))
    }
}
