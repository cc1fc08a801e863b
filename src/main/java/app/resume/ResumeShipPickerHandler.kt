/*
 * Picker callback that logs the picked text, writes it as shipType into the work experience form
 * through nested copies of the state, then launches c on the o3 state.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResumeShipPickerHandler(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val scrollState: o3
) : (Int, String) -> Unit {
    override fun invoke(index: Int, content: String) {
        println("Picker TYPE_EXPECT_SHIP ===> $content")
        viewModel.state.value = viewModel.state.value.copy(
            workExperienceForm = viewModel.state.value.workExperienceForm.copy(
                shipType = content
            )
        )
        scope.launch { scrollState.c() }
    }
}
