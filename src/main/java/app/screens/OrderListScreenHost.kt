package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.address.VipPage

/**
 * Route body of "mine_vip_en": VipPage with false (English cards) and the common view model of the
 * main entry found from this entry.
 */
class OrderListScreenHost(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Uses the main entry's CommonViewModel, so the data here matches what other screens read.
        VipPage(navController, false, StateHolders.commonViewModel(entry, navController))
    }
}
