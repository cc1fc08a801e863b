package app.address

import app.mine.vm.JoinUsViewModel

/**
 * Updates the telephone field, ignoring input longer than 20 characters.
 */
class InputChangeHandler(private val viewModel: JoinUsViewModel) : Function1<String, Unit> {
    /**
     * Input past 20 characters is dropped whole, leaving the previous telephone value unchanged.
     */
    override fun invoke(newValue: String) {
        if (newValue.length > 20) return
        viewModel.state.value = viewModel.state.value.copy(telephone = newValue)
    }
}
