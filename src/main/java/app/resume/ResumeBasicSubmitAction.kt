package app.resume

import androidx.compose.runtime.MutableState
import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the edit form for the Basic section with no existing entry.
 */
private class ResumeBasicSubmitAction(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val holder: MutableState<ResumeSectionType>,
    private val scrollState: o3
) : () -> Unit {
    override fun invoke() {
        fillEditForm(viewModel, scope, holder, scrollState, ResumeSectionType.Basic, null)
    }
}
