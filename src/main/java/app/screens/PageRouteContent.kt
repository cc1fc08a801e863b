package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.address.ApplyPage

/**
 * Route body for this destination; it ignores the entry and index and only shows ApplyPage.
 */
class PageRouteContent(
    private val navController: x4.m0_2
) : s.l_2.(NavBackStackEntry, Number) -> Unit {
    @Composable
    override fun invoke(scope: s.l_2, entry: NavBackStackEntry, index: Number) {
        ApplyPage(navController)
    }
}
