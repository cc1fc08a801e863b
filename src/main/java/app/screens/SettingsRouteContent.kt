package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.address.VipPage

/**
 * Route body for VipPage, always with true (exam cards) and the common view model of the main
 * entry found from this entry.
 */
class SettingsRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        VipPage(navController, true, StateHolders.commonViewModel(entry, navController))
    }
}
