package app.address

import app.mine.vm.JoinUsViewModel

/**
 * Updates the appellation field of the join form, ignoring input longer than 20 characters.
 */
class NameChangeHandler2(private val viewModel: JoinUsViewModel) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // Longer input is refused whole. The field keeps its previous value rather than a cut to
        // 20 characters.
        if (newValue.length > 20) return
        viewModel.state.value = viewModel.state.value.copy(appellation = newValue)
    }
}
