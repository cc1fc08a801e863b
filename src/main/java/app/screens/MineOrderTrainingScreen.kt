package app.screens

import androidx.compose.runtime.Composable
import app.address.OrdersPage
import s.l_2
import x4.NavBackStackEntry
import x4.m0_2

/**
 * Route body that shows OrdersPage with the key "mine_order_traning"; that key must stay exactly
 * as written.
 */
private class MineOrderTrainingScreen(private val appState: m0_2) :
    @Composable l_2.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: l_2, entry: NavBackStackEntry) {
        OrdersPage(appState, "mine_order_traning")
    }
}
