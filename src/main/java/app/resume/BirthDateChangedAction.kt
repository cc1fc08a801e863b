/*
 * Joins a picked year, month and day into the seaman-certificate form's issue date in the view
 * model state, then passes a block calling pageState.c() to e_2.f.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import jf.e0_2
import jf.e_2
import k0.o3

internal class BirthDateChangedAction(
    private val viewModel: ResumeViewModel,
    private val scope: e0_2,
    private val pageState: o3,
) : (String, String, String) -> Unit {
    override fun invoke(year: String, month: String, day: String) {
        println("year = $year, month = $month, day = $day")
        val currentState = viewModel.getState()
        viewModel.state.value = currentState.copy(
            seamanCertForm = currentState.seamanCertForm.copy(
                issueDate = "$year-$month-$day"
            )
        )
        e_2.f(scope, null, 0, {
            pageState.c()
        }, 3)
    }
}
