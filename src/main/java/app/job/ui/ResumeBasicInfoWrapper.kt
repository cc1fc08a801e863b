/*
 * Wraps ResumeDetail for the given view model as a parameterless composable lambda.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobResumeDetailViewModel

fun ResumeBasicInfoWrapper(
    viewModel: JobResumeDetailViewModel
): @Composable () -> Unit = {
    ResumeDetail(viewModel)
}
