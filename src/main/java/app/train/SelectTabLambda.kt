/*
 * Turns a tab pick into a PickPay input on the cert pay view model, passing the index unchanged.
 */
package app.train

import training.apply.CertPayViewModel
import training.apply.PayInput

class SelectTabLambda(private val viewModel: CertPayViewModel) : Function1<Int, Unit> {
    override fun invoke(payIndex: Int) {
        viewModel.dispatch(PayInput.PickPay(payIndex))
    }
}
