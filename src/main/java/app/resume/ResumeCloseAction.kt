package app.resume

import x4.i_2

/**
 * Back action for the title bar; delegates closing to the host's m().
 */
private class ResumeCloseAction(private val resumeHost: i_2) : () -> Unit {
    override fun invoke() {
        resumeHost.m()
    }
}
