/*
 * Opens the Job section through fillEditForm, with a null last argument, only once a resume exists
 * in the view model's state; otherwise it sends a toast event asking the user to complete the
 * basic information first.
 */
package app.resume

import androidx.compose.runtime.MutableState
import app.base.ViewEvent
import app.resume.vm.ResumeViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ResumeJobSubmitAction(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val holder: MutableState<ResumeSectionType?>,
    private val scrollState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // A null resume stops here, so fillEditForm is not called for the Job form.
        if (viewModel.state.value.resume == null) {
            viewModel.send(ViewEvent.ShowToast("请先完善基本信息内容"))
        } else {
            fillEditForm(viewModel, scope, holder, scrollState, ResumeSectionType.Job, null)
        }
    }
}
