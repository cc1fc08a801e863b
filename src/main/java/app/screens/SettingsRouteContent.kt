package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.address.vipPage

/**
 * Route body for vipPage, always with true and the main entry found from this entry.
 */
class SettingsRouteContent(
    private val navController: x4.m0_2
) : s.l_2.(NavBackStackEntry, Number) -> Unit {
    @Composable
    override fun invoke(scope: s.l_2, entry: NavBackStackEntry, index: Number) {
        vipPage(navController, true, findMainEntry(entry, navController))
    }
}
