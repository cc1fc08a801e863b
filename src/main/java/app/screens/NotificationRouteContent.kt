package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.train.showOrdersScreen

/**
 * Route body that ignores its arguments and shows showOrdersScreen.
 */
class NotificationRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        showOrdersScreen(navController)
    }
}
