/*
 * Receives a picker selection, stores its text as workExperienceForm.mainPower in the view model
 * state, then launches ResumeEffect24 with rh on scrop; the index argument is not used.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WeightSelected(
    private val state: ResumeViewModel,
    private val scrop: CoroutineScope,
    private val rh: o3
) : (Int, String) -> Unit {
    override fun invoke(index: Int, content: String) {
        println("Picker TYPE_WEIGTH ===> $content")
        // The nested copy calls change only mainPower and keep every other field of the form and
        // the state.
        state.viewState.value = state.getState().copy(
            workExperienceForm = state.getState().workExperienceForm.copy(
                mainPower = content
            )
        )

        scrop.launch {
            ResumeEffect24(rh)
        }
    }
}
