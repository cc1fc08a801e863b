/*
 * Sends typed text as an UpdateMobile event. Input longer than 11 characters is dropped, so the
 * last accepted value stays.
 */
package app.settings

import app.setting.logout.PwdViewModel
import app.setting.logout.ResetPasswordEvent

class PhoneNumberInputAction(
    private val viewModel: PwdViewModel
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        if (input.length <= 11) {
            viewModel.dispatch(ResetPasswordEvent.UpdateMobile(input))
        }
    }
}
