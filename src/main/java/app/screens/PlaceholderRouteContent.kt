package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.train.OrdersScreen

/**
 * Route body that ignores its entry and index and always shows OrdersScreen with the controller.
 */
class PlaceholderRouteContent(
    private val navController: x4.m0_2
) : s.l_2.(NavBackStackEntry, Number) -> Unit {
    @Composable
    override fun invoke(scope: s.l_2, entry: NavBackStackEntry, index: Number) {
        OrdersScreen(navController)
    }
}
