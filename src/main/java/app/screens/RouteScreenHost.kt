package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.hospital.PhysicalDetailPage

/**
 * Screen route host for physical details.
 * @param navHost Navigation controller.
 */
class RouteScreenHost(private val navHost: NavController) : Function3<AnimatedVisibilityScope, NavBackStackEntry, Int, Unit> {
    /**
     * The scope and tag parameters are ignored; only the navigation controller is passed through
     * to the detail page.
     */
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, tag: Int) {
        PhysicalDetailPage(navController = navHost)
    }
}
