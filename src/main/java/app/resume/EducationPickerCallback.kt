/*
 * Handles a choice from the education-level picker. It logs the chosen text and writes it into the
 * form's educationalLevel by replacing the view model's state with a copy. It then launches
 * ResumeFieldSaveJob404 on the given scope, passing the sheet state.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EducationPickerCallback(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val sheetState: o3
) : (Int, String) -> Unit {
    override fun invoke(index: Int, text: String) {
        println("Picker TYPE_EDU ===> $text")
        val s = viewModel.currentState
        viewModel.state.value =
            s.copy(
                resumeForm = s.resumeForm.copy(
                    educationalLevel = text
                )
            )
        scope.launch(
            block = ResumeFieldSaveJob404(
                sheetState
            )
        )
    }
}
