/*
 * Sets loadingState to true only when both resume and job intention are present; otherwise it only
 * sends a toast.
 */
package app.resume

import androidx.compose.runtime.MutableState
import app.base.ViewEvent
import app.resume.vm.ResumeViewModel

/**
 * 检查简历与求职意向是否齐全：齐全时将状态置为 true，否则提示。
 */
internal class ResumeSubmitCheckAction(
    private val viewModel: ResumeViewModel,
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when {
            viewModel.getState().resume != null && viewModel.getState().jobIntention != null -> loadingState.value = true

            // When both are missing, the toast asks to create a resume. When exactly one is
            // missing, the else branch asks to complete it.
            viewModel.getState().resume == null && viewModel.getState().jobIntention == null -> {
                viewModel.send(ViewEvent.ShowToast("请先创建简历"))
            }

            else -> {
                viewModel.send(ViewEvent.ShowToast("请完善基本信息或请完善求职意向"))
            }
        }
    }
}
