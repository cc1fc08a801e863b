/*
 * Takes an edited string and stores it as the work-experience form's job type in view model state.
 * It then passes a block calling pageState.c() to e_2.f.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import jf.e0_2
import jf.e_2
import k0.o3

internal class ResumeFieldEditedAction(
    private val viewModel: ResumeViewModel,
    private val scope: e0_2,
    private val pageState: o3,
) : (String) -> Unit {
    override fun invoke(updatedValue: String) {
        val currentState = viewModel.getState()
        viewModel.state.value = currentState.copy(
            workExperienceForm = currentState.workExperienceForm.copy(jobType = updatedValue)
        )
        e_2.f(scope, null, 0, {
            pageState.c()
        }, 3)
    }
}
