/*
 * Gates navigation on view-model state. When both the resume and the job intention are present, it
 * routes through `RouteManager` with code "20". Otherwise it shows one of two toasts.
 */
package app.resume

import app.base.ViewEvent
import app.resume.vm.ResumeViewModel
import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

class ResumeEditGuard(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope
) : Function0<Unit> {

    override fun invoke() {
        val resume = viewModel.getState().resume
        val jobInt = viewModel.getState().jobIntention
        if (resume != null && jobInt != null) {
            RouteManager.onClickEvent(scope, "20", null, null)
        } else if (viewModel.getState().resume == null && viewModel.getState().jobIntention == null) {
            viewModel.send(ViewEvent.ShowToast("请先创建简历"))
        } else {
            viewModel.send(ViewEvent.ShowToast("请完善基本信息或请完善求职意向"))
        }
    }
}
