/*
 * Keeps the loaded position and the report parameters in Compose state and exposes read-only views
 * of each. A report reads both, and on success replaces companyState, after which reportJob
 * reloads the position's collection state.
 */
package app.job.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class JobPostDetailViewModel : BaseViewModel() {

    val reportReasons = listOf(
        "" to "违规违法行为",
        "" to "职位信息/待遇虚假",
        "" to "涉嫌诱导诈骗求职者",
        "" to "人身攻击/歧视/辱骂行为",
        "" to "其他/公司等其他违规行为"
    )

    internal val positionState = mutableStateOf(JobDetail())
    /**
     * Despite its name, holds the ReportParam read through reportParam and replaced once a report
     * succeeds.
     */
    internal val companyState = mutableStateOf(ReportParam())

    internal val reportParam: ReportParam
        get() = companyState.value

    internal val jobDetail: JobDetail
        get() = positionState.value

    /**
     * Same value as jobDetail.
     */
    val uiState: JobDetail
        get() = positionState.value

    companion object {

        // Reloads the state of the current position, if there is one.
        internal fun JobPostDetailViewModel.reportJob() {
            val position = jobDetail.detail ?: return
            // The work runs in a coroutine, with the position id and this view model passed along.
            launch { GetCollectionStateCoroutine(position.id, viewModel = this).getCollectionState() }
        }
    }
}
