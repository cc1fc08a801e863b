/*
 * A click action that sends MainEvent.SwitchTab with its fixed tab index to the view model.
 */
package app.screens

internal class TabSelectAction(
    private val viewModel: MainViewModel,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        viewModel
            .onEvent(MainEvent.SwitchTab(index))
    }
}
