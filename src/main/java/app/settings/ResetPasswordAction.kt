/*
 * Action that sends the reset-password confirm event to the view model.
 */
package app.settings

import app.setting.logout.PwdViewModel
import app.setting.logout.ResetPasswordEvent

class ResetPasswordAction(private val actions: PwdViewModel) : () -> Unit {

    override fun invoke() {
        actions.dispatch(ResetPasswordEvent.Confirm)
    }

}
