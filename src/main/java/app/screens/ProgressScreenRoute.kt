package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.job.ui.CompanyDetail

/**
 * Screen route for company details.
 * @param navHost Navigation controller.
 */
class ProgressScreenRoute(private val navHost: NavController) : Function3<AnimatedVisibilityScope, NavBackStackEntry, Int, Unit> {
    /**
     * Route arguments are not read; the company detail screen receives only the navigation
     * controller.
     */
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, tag: Int) {
        CompanyDetail(navHost)
    }
}
