package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.train.showOrdersScreen

/**
 * Route body that ignores its arguments and shows showOrdersScreen.
 */
class NotificationRouteContent(
    private val navController: x4.m0_2
) : s.l_2.(NavBackStackEntry, Number) -> Unit {
    @Composable
    override fun invoke(scope: s.l_2, entry: NavBackStackEntry, index: Number) {
        showOrdersScreen(navController)
    }
}
