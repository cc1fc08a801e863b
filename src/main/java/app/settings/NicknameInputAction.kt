/*
 * Sends typed text as an UpdateReNewPassword event. Input longer than 16 characters is dropped, so
 * the stored value stays as it was.
 */
package app.settings

import app.setting.logout.PwdViewModel
import app.setting.logout.ResetPasswordEvent

class NicknameInputAction(
    private val viewModel: PwdViewModel
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        if (input.length <= 16) {
            viewModel.dispatch(ResetPasswordEvent.UpdateReNewPassword(input))
        }
    }
}
