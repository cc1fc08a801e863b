package app.address

import app.mine.vm.ContactType
import app.mine.vm.JoinUsViewModel

/**
 * Selects the institution type of the join form.
 */
class ApplyStateAction(private val viewModel: JoinUsViewModel, private val contactType: ContactType) : () -> Unit {
    override fun invoke() {
        // The state is replaced with a copy, not changed in place, so observers of the state see a
        // new value and recompose.
        viewModel.state.value = viewModel.getState().copy(institutionType = contactType)
    }
}
