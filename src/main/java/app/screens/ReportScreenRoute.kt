package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.pointorder.OrderListPage

/**
 * Screen route for the order list.
 * @param navHost Navigation controller.
 */
class ReportScreenRoute(private val navHost: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The order list ignores entry arguments and uses the passed controller as its main
     * controller.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        OrderListPage(mainNavController = navHost)
    }
}
