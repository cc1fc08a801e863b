/*
 * Turns a click into one call to fillEditForm for the Basic section with a null last argument,
 * handing on the view model, coroutine scope, section holder and bottom sheet state it was built
 * with.
 */
package app.resume

import androidx.compose.runtime.MutableState
import app.resume.vm.ResumeViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ResumeBasicSubmitAction(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val holder: MutableState<ResumeSectionType?>,
    private val scrollState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        fillEditForm(viewModel, scope, holder, scrollState, ResumeSectionType.Basic, null)
    }
}
