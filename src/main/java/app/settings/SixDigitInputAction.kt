/*
 * Sends typed text as an UpdateSmsCode event and ignores anything longer than 6 characters. Length
 * is the only check, and digits are not enforced.
 */
package app.settings

import app.setting.logout.PwdViewModel
import app.setting.logout.ResetPasswordEvent

class SixDigitInputAction(
    private val viewModel: PwdViewModel
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        if (input.length <= 6) {
            viewModel.dispatch(ResetPasswordEvent.UpdateSmsCode(input))
        }
    }
}
