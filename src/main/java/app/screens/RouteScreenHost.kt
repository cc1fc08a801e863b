package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.hospital.PhysicalDetailPage

/**
 * Screen route host for physical details.
 * @param navHost Navigation controller.
 */
class RouteScreenHost(private val navHost: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The scope and tag parameters are ignored; only the navigation controller is passed through
     * to the detail page.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PhysicalDetailPage(navController = navHost)
    }
}
