/*
 * Callback that calls submit on the given JoinUsViewModel each time it runs.
 */
package app.address

import app.mine.vm.JoinUsViewModel

internal class ReloadAction(
    private val viewModel: JoinUsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.submit()
    }
}
