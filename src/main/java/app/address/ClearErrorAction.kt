package app.address

import androidx.navigation.NavController
import app.mine.vm.JoinUsViewModel

/**
 * Confirm of the success dialog: clears the submit result, so the dialog closes, and leaves the
 * page.
 */
class ClearErrorAction(private val viewModel: JoinUsViewModel, private val navCtrl: NavController) : () -> Unit {
    override fun invoke() {
        // The submit result is cleared before the page is left, so the view model no longer holds
        // it.
        viewModel.state.value = viewModel.getState().copy(submitResult = false)
        navCtrl.popBackStack()
    }
}
