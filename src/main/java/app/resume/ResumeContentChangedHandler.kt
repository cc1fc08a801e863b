/*
 * Stores the chosen string as jobType by replacing the state with a copy whose job intention form
 * is also a copy, so other fields stay as they were, then launches c on the o3 state in the scope.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResumeContentChangedHandler(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val scrollState: o3
) : (String) -> Unit {
    override fun invoke(content: String) {
        viewModel.state.value = viewModel.state.value.copy(
            jobIntentionForm = viewModel.state.value.jobIntentionForm.copy(
                jobType = content
            )
        )
        scope.launch { scrollState.c() }
    }
}
