package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.train.OrdersScreen

/**
 * Route body that ignores its entry and always shows OrdersScreen with the controller.
 */
class PlaceholderRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        OrdersScreen(navController)
    }
}
