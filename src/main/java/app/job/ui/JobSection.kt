package app.job.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel

/**
 * Composable lambda for the resume page. navController, pagerState and viewModel map onto
 * navCtrl, pagerState and viewModel.
 */
fun JobSection(
    navController: NavHostController,
    pagerState: PagerState,
    viewModel: JobViewModel
): @Composable () -> Unit = {
    Job_Resume(
        navCtrl = navController,
        pagerState = pagerState,
        viewModel = viewModel
    )
}
