/*
 * Sends typed text to the view model as the recipient name, and drops any text over 50 characters.
 */
package app.train

import training.apply.CertPayViewModel
import training.apply.PayInput

class DescriptionInputHandler(val viewModel: CertPayViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length > 50) return
        viewModel.dispatch(PayInput.RecipientName(text))
    }
}
