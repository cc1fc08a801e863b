/*
 * Picker callback that logs the picked text, writes it as routeType into the job intention form
 * through nested copies of the state, then launches c on the o3 state in the given scope.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResumeLinePickerHandler(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val scrollState: o3
) : (Int, String) -> Unit {
    override fun invoke(index: Int, content: String) {
        println("Picker TYPE_EXPECT_LINE ===> $content")
        viewModel.state.value = viewModel.state.value.copy(
            jobIntentionForm = viewModel.state.value.jobIntentionForm.copy(
                routeType = content
            )
        )
        scope.launch { scrollState.c() }
    }
}
