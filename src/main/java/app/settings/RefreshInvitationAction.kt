/*
 * Runs the view model's getGraphicCode inside its launch block each time this is invoked.
 */
package app.settings

import app.setting.logout.PwdViewModel
import app.setting.logout.getGraphicCode

class RefreshInvitationAction(
    private val viewModel: PwdViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.launch { viewModel.getGraphicCode() }
    }
}
