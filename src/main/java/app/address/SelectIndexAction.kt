package app.address

import app.mine.vm.AddressRepository
import app.mine.vm.SetFirstChoiceCoroutine

internal class SelectIndexAction(
    private val viewModel: AddressRepository,
) : Function1<Int, Unit> {
    /**
     * Starts a coroutine on the repository that marks the entry at index as the first choice.
     */
    override fun invoke(index: Int) {
        val p = viewModel
        p.launch(SetFirstChoiceCoroutine(index, viewModel, null))
    }
}
