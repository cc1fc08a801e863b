package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.address.OrdersPage

/**
 * Route body that shows OrdersPage with the key "mine_order_all", which opens on the first tab
 * (all orders).
 */
class MineOrderAllScreenHost(private val appState: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The key decides which tab OrdersPage opens on. This key opens on all orders.
        OrdersPage(appState, "mine_order_all")
    }
}
