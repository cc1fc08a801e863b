/*
 * Navigation destination that draws CompanyDetail with only the held controller; neither the
 * animation scope nor the entry's arguments are passed on.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.job.ui.CompanyDetail

/**
 * Screen route for company details.
 * @param navHost Navigation controller.
 */
class ProgressScreenRoute(private val navHost: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CompanyDetail(navHost)
    }
}
