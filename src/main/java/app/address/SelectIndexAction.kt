package app.address

import app.mine.vm.AddressViewModel
import app.mine.vm.SetFirstChoiceCoroutine

internal class SelectIndexAction(
    private val viewModel: AddressViewModel,
) : Function1<Int, Unit> {
    /**
     * Starts a coroutine on the view model that marks the address with this id as the first
     * choice.
     */
    override fun invoke(index: Int) {
        val p = viewModel
        p.launch { SetFirstChoiceCoroutine(viewModel, index)() }
    }
}
