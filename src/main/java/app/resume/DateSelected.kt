/*
 * Takes the year, month and day strings from a date picker's confirm action, which matches the
 * onConfirm signature of DatePickerDialog.show. It writes them into workExperienceForm.endDate,
 * then launches ResumeEffect36 with rh on scrop.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DateSelected(
    private val state: ResumeViewModel,
    private val scrop: CoroutineScope,
    private val rh: o3
) : (String, String, String) -> Unit {
    override fun invoke(year: String, month: String, day: String) {
        println("year = $year, month = $month, day = $day")
        state.viewState.value = state.getState().copy(
            workExperienceForm = state.getState().workExperienceForm.copy(
                endDate = "$year-$month-$day"
            )
        )

        scrop.launch {
            ResumeEffect36(rh)
        }
    }
}
