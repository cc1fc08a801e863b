package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.pointorder.IntegralPage

/**
 * Route body for IntegralPage, always opened with 0 and the resolved main entry.
 */
class SearchRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        IntegralPage(navController, 0, mainEntry = findMainEntry(entry, navController))
    }
}
