/*
 * Returns the view model's current summary text each time it is called.
 */
package app.invite2

import app.invite.RecordsViewModel

class InviteSummaryProvider(private val viewModel: RecordsViewModel) : () -> String {
    override fun invoke(): String = viewModel.state.summary
}
