package app.job.ui

import androidx.compose.runtime.Composer
import app.job.viewmodel.JobResumeDetailViewModel
import com.velbetia.keeper.R

/**
 * Renders the job intention section, filling every field through orNotFilled so that a missing
 * resumeDetail still shows all six rows.
 */
class JobIntentionCard(private val jobUiState: JobResumeDetailViewModel): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        static: Int
    ) {
        val jobIntention = jobUiState.getUiState().resumeDetail?.jobIntention
        // The leading 1 or 2 in each pair is a layout tag passed to ResetionSection unchanged; the
        // first four rows use 1 and the last two use 2.
        ResumeSection(
            title = "求职意向",
            icon = R.mipmap.ic_resume_label_2,
            items = listOf(
                1 to Pair("期望航线：", orNotFilled(jobIntention?.routeType)),
                1 to Pair("吨位要求：", orNotFilled(jobIntention?.tonnage)),
                1 to Pair("期望船型：", orNotFilled(jobIntention?.shipType)),
                1 to Pair("期望薪资：", orNotFilled(jobIntention?.salaryDesc)),
                2 to Pair("期望上船地点：", orNotFilled(jobIntention?.boardPlace)),
                2 to Pair("其他要求：", orNotFilled(jobIntention?.otherRequirements))
            )
        )
    }
}
