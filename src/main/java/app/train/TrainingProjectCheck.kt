/*
 * Runs a throttled action. When the elapsed time passes the throttle check, it opens a dialog if
 * the view model's training info lists more than one training project, and otherwise runs
 * onFallback. After either branch it stores the current time in throttleTime.
 */
package app.train

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import training.apply.ApplyDetailViewModel

class TrainingProjectCheck(
    val startedAt: Int,
    val throttleTime: MutableLongState,
    val viewModel: ApplyDetailViewModel,
    val showDialog: MutableState<Boolean>,
    val onFallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - startedAt < throttleTime.longValue) return

        val trainInfo = viewModel.getState().trainInfo
        val trainProjectList = trainInfo?.trainingProjectList
        // A missing trainInfo or list counts as zero, so zero or one project takes the fallback.
        if ((trainProjectList?.size ?: 0) > 1) {
            showDialog.value = true
        } else {
            onFallback()
        }
        throttleTime.longValue = now
    }
}
