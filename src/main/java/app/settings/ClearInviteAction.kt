package app.settings

import app.setting.logout.PwdViewModel
import app.setting.logout.ResetPasswordEvent

/**
 * Asks for the SMS code; the view model's Cancel case sends it.
 */
class ClearInviteAction(
    private val viewModel: PwdViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.dispatch(ResetPasswordEvent.Cancel)
    }
}
