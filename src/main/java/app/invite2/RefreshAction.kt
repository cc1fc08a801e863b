/*
 * Reloads by calling loadSecondPage; the registered-friends page uses it for refresh.
 */
package app.invite2

import app.invite.RecordsViewModel

class RefreshAction(private val viewModel: RecordsViewModel) : () -> Unit {
    override fun invoke() = viewModel.loadSecondPage()
}
