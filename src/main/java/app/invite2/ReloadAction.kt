/*
 * Asks the view model to load its first page of records again.
 */
package app.invite2

import app.invite.RecordsViewModel

class ReloadAction(val viewModel: RecordsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadFirstPage()
    }
}
