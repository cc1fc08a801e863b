package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobResumeDetailViewModel
import com.velbetia.keeper.R

/**
 * 简历“基本信息”区块
 */
fun ResumeBasicInfo(
    viewModel: JobResumeDetailViewModel
): @Composable () -> Unit = {
    ResumeSection(
        icon = R.mipmap.ic_resume_label_1,
        name = "基本信息",
        reason = listOf(
            1 to ("性别：" to viewModel.state.detail?.seamanResume?.sex.orNotFilled()),
            1 to ("身高：" to "${viewModel.state.detail?.seamanResume?.stature ?: "0"}CM"),
            1 to ("籍贯：" to viewModel.state.detail?.seamanResume?.nativePlace.orNotFilled()),
            1 to ("体重：" to "${viewModel.state.detail?.seamanResume?.bodyWeight ?: "0"}KG"),
            1 to ("学历：" to viewModel.state.detail?.seamanResume?.educationalLevel.orNotFilled()),
            1 to ("学校：" to viewModel.state.detail?.seamanResume?.graduationSchool.orNotFilled())
        )
    )
}
