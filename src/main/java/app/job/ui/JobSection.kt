package app.job.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel

/**
 * Composable lambda for the resume page. navController, pagerState and viewModel map onto
 * onNavigate, listState and onToggle.
 */
fun JobSection(
    navController: NavHostController,
    pagerState: PagerState,
    viewModel: JobViewModel
): @Composable () -> Unit = {
    JobResumePage(
        onNavigate = navController,
        listState = pagerState,
        onToggle = viewModel
    )
}
