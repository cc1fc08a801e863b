package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.job.ui.CompanyDetail

/**
 * Screen route for company details.
 * @param navHost Navigation controller.
 */
class ProgressScreenRoute(private val navHost: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Route arguments are not read; the company detail screen receives only the navigation
     * controller.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CompanyDetail(navHost)
    }
}
