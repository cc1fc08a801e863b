package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.job.ui.JobListPage

/**
 * Reuses JobListPage for the followed-jobs list, told apart by the route string it passes.
 */
internal class JobListFollowRoute(private val navController: NavHostController) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // The string, trailing space included, must match the route registered for this screen.
        JobListPage(navController, "job_list_follow ", null, p3, 56, 4)
    }
}
