package app.job.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel

/**
 * Wraps JobPage in a composable lambda.
 */
fun PageContentLambda(
    navController: NavHostController,
    pagerState: PagerState,
    onTabSelected: JobViewModel
): @Composable () -> Unit {
    // Arguments pass through unchanged. The view model goes in as onTabSelected.
    return {
        JobPage(
            navController = navController,
            pagerState = pagerState,
            onTabSelected = onTabSelected
        )
    }
}
