package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobResumeDetailViewModel
import com.velbetia.keeper.R

/**
 * Renders the job intention section, filling every field through orNotFilled so that a missing
 * resumeDetail still shows all six rows.
 */
class JobIntentionCard(private val jobUiState: JobResumeDetailViewModel) {
    @Composable
    operator fun invoke() {
        val jobIntention = jobUiState.state.detail?.jobIntention
        // The leading 1 or 2 in each pair is the column span passed to ResumeSection unchanged; the
        // first four rows use 1 and the last two use 2.
        ResumeSection(
            name = "求职意向",
            icon = R.mipmap.ic_resume_label_2,
            reason = listOf(
                1 to Pair("期望航线：", jobIntention?.routeType.orNotFilled()),
                1 to Pair("吨位要求：", jobIntention?.tonnage.orNotFilled()),
                1 to Pair("期望船型：", jobIntention?.shipType.orNotFilled()),
                1 to Pair("期望薪资：", jobIntention?.salaryDesc.orNotFilled()),
                2 to Pair("期望上船地点：", jobIntention?.boardPlace.orNotFilled()),
                2 to Pair("其他要求：", jobIntention?.otherRequirements.orNotFilled())
            )
        )
    }
}
