/*
 * Sends typed text as an UpdateImageCode event. Anything longer than 4 characters is ignored, so
 * the last accepted value stays.
 */
package app.settings

import app.setting.logout.PwdViewModel
import app.setting.logout.ResetPasswordEvent

class ShortCodeInputAction(
    private val viewModel: PwdViewModel
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        if (input.length <= 4) {
            viewModel.dispatch(ResetPasswordEvent.UpdateImageCode(input))
        }
    }
}
