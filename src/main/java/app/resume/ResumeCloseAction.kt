package app.resume

import androidx.navigation.NavController

/**
 * Back action for the title bar; closing pops the host's back stack.
 */
internal class ResumeCloseAction(private val resumeHost: NavController) : () -> Unit {
    override fun invoke() {
        resumeHost.popBackStack()
    }
}
