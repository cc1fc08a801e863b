package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.pointorder.OrderListPage

/**
 * Screen route for the order list.
 * @param navHost Navigation controller.
 */
class ReportScreenRoute(private val navHost: NavController) : Function3<AnimatedVisibilityScope, NavBackStackEntry, Int, Unit> {
    /**
     * The order list ignores entry arguments and uses the passed controller as its main
     * controller.
     */
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, tag: Int) {
        OrderListPage(mainNavController = navHost)
    }
}
