package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.address.OrdersPage

/**
 * Route body that shows OrdersPage with the key "mine_order_certificate", selecting a different
 * order list from the training route.
 */
internal class MineOrderCertificateScreen(private val appState: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        OrdersPage(appState, "mine_order_certificate")
    }
}
