package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.pointorder.IntegralPage

/**
 * Route body of the points mall: IntegralPage opened on its goods page (1) with the resolved main
 * entry.
 */
class PageScreenHost(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // 1 opens the goods page. The view model comes from the main entry, as StateHolders does
        // it.
        IntegralPage(navController, 1, commonViewModel = AppNavGraph2.findMainEntry(entry, navController))
    }
}
