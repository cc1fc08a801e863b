package app.settings

import app.setting.logout.GraphicCodeBlock
import app.setting.logout.PwdViewModel

/**
 * Asks the view model for a fresh graphic code.
 */
class RefreshInvitationAction(
    private val viewModel: PwdViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.launch(GraphicCodeBlock(viewModel))
    }
}
