/*
 * Guards opening the Work section editor. Both the basic info (resume) and the job intention must
 * be present in view model state. If either is missing, a toast is sent and nothing opens.
 */
package app.resume

import app.base.ViewEvent
import app.resume.vm.ResumeViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ResumeSaveValidation(
    private val pageState: ModalBottomSheetState,
    private val sectionState: MutableState<ResumeSectionType?>,
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
) : (Int?) -> Unit {
    override fun invoke(index: Int?) {
        // The resume is checked first, so when both are missing only the basic-info toast is sent.
        if (viewModel.getState().resume == null) {
            viewModel.send(ViewEvent.ShowToast("请先完善基本信息内容"))
            return
        }
        if (viewModel.getState().jobIntention == null) {
            viewModel.send(ViewEvent.ShowToast("请完善求职意向内容"))
            return
        }
        // The index passes through unchanged as id, so a null index reaches fillEditForm as null.
        fillEditForm(
            viewModel = viewModel,
            scope = scope,
            viewState = sectionState,
            pageState = pageState,
            viewType = ResumeSectionType.Work,
            id = index,
        )
    }
}
