/*
 * Forwards the nav controller and the job post detail view model unchanged to ComplianceNotice.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobPostDetailViewModel

@Composable
fun NavHostContent(
    navController: x4.i_2,
    destination: JobPostDetailViewModel
) {
    ComplianceNotice(
        navController = navController,
        destination = destination
    )
}
