package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.job.ui.JobListPage

/**
 * Reuses JobListPage for the followed-jobs list, told apart by the route string it passes.
 */
internal class JobListFollowRoute(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // The string, trailing space included, must match the route registered for this screen.
        JobListPage(navController, "job_list_follow ")
    }
}
