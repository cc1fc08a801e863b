/*
 * Adapts a controller, pager state and view model into a parameterless composable.
 */
package app.job.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel

/**
 * Wraps JobPostScreen in a composable lambda.
 */
fun PageContentLambda(
    navController: NavHostController,
    pagerState: PagerState,
    onTabSelected: JobViewModel
): @Composable () -> Unit {
    return {
        // onTabSelected is the value passed as JobPostScreen's viewModel.
        JobPostScreen(
            navCtrl = navController,
            pagerState = pagerState,
            viewModel = onTabSelected
        )
    }
}
