/*
 * On click, shows a toast if the loaded resume was already refreshed today, otherwise launches a
 * RefreshResumeJob. Either way, loadingState is then reset to false.
 */
package app.resume

import androidx.compose.runtime.MutableState
import app.base.ViewEvent
import app.resume.vm.RefreshResumeJob
import app.resume.vm.ResumeViewModel

/**
 * 刷新简历：今天尚未刷新时发起刷新，随后将状态置为 false。
 */
internal class ResumeRefreshClickAction(
    private val viewModel: ResumeViewModel,
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null resume does not compare equal to true, so it counts as not refreshed and the job
        // still runs.
        if (viewModel.getState().resume?.getRefreshedToday() == true) {
            viewModel.send(ViewEvent.ShowToast("今天已经刷新过了,明天再试吧!"))
        } else {
            viewModel.launch { RefreshResumeJob(viewModel).run() }
        }
        loadingState.value = false
    }
}
