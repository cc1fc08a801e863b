/*
 * Takes a picker's index and value and stores the value as the job-intention form's ship type in
 * view model state.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import jf.e0_2
import jf.e_2
import k0.o3

internal class ExpectShipPickedAction(
    private val viewModel: ResumeViewModel,
    private val scope: e0_2,
    private val pageState: o3,
) : (Int, String) -> Unit {
    /**
     * The index is unused; after the state write, a block calling pageState.c() goes to e_2.f.
     */
    override fun invoke(selectedIndex: Int, selectedValue: String) {
        println("Picker TYPE_EXPECT_SHIP ===> $selectedValue")
        val currentState = viewModel.getState()
        viewModel.state.value = currentState.copy(
            jobIntentionForm = currentState.jobIntentionForm.copy(shipType = selectedValue)
        )
        e_2.f(scope, null, 0, {
            pageState.c()
        }, 3)
    }
}
