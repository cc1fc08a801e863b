package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobDetailViewModel

@Composable
fun NavHostContent(
    navController: x4.i_2,
    destination: JobDetailViewModel
) {
    // Passes its arguments straight to the compliance notice and adds nothing of its own.
    ComplianceNotice(
        navController = navController,
        destination = destination
    )
}
