package app.settings

import app.setting.logout.PwdViewModel
import app.setting.logout.ResetPasswordEvent

/**
 * Clears the reset-password form state.
 */
class ClearInviteAction(
    private val viewModel: PwdViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.dispatch(ResetPasswordEvent.Clear)
    }
}
