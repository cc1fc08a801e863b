/*
 * Guards opening the certificate editor by first reading the current view-model state. If no
 * resume exists, it shows a toast asking the user to complete the basic info. If no job intention
 * exists, it shows a toast asking the user to complete that section. Only when both are present
 * does it call fillEditForm with the Certificate section type, the sheet and step state, and the
 * received Int as the id.
 */
package app.resume

import androidx.compose.runtime.MutableState
import app.base.ViewEvent
import app.resume.vm.ResumeViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ResumeValidateStep(
    private val sheetState: ModalBottomSheetState,
    private val stepState: MutableState<ResumeSectionType?>,
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope
) : (Int?) -> Unit {
    override fun invoke(step: Int?) {
        val currentState = viewModel.getState()
        when {
            currentState.resume == null -> {
                viewModel.send(ViewEvent.ShowToast("请先完善基本信息内容"))
            }
            currentState.jobIntention == null -> {
                viewModel.send(ViewEvent.ShowToast("请完善求职意向内容"))
            }
            else -> {
                fillEditForm(
                    viewModel = viewModel,
                    scope = scope,
                    viewState = stepState,
                    pageState = sheetState,
                    viewType = ResumeSectionType.Certificate,
                    id = step
                )
            }
        }
    }
}
