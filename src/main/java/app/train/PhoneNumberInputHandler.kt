/*
 * Sends typed text to the view model as PayInput.RecipientTel, and drops any text over 11
 * characters.
 */
package app.train

import training.apply.CertPayViewModel
import training.apply.PayInput

class PhoneNumberInputHandler(val viewModel: CertPayViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length > 11) return
        viewModel.dispatch(PayInput.RecipientTel(text))
    }
}
