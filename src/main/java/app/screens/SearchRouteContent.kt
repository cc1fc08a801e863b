package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.pointorder.IntegralPage

/**
 * Route body for IntegralPage, always opened with 0 and the resolved main entry.
 */
class SearchRouteContent(
    private val navController: x4.m0_2
) : s.l_2.(NavBackStackEntry, Number) -> Unit {
    @Composable
    override fun invoke(scope: s.l_2, entry: NavBackStackEntry, index: Number) {
        IntegralPage(navController, 0, mainEntry = findMainEntry(entry, navController))
    }
}
