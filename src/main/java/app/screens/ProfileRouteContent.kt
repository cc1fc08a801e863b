package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.address.AddressEditPage

/**
 * Route body for AddressEditPage, passing the main entry found from this back-stack entry.
 */
class ProfileRouteContent(
    private val navController: x4.m0_2
) : s.l_2.(NavBackStackEntry, Number) -> Unit {
    @Composable
    override fun invoke(scope: s.l_2, entry: NavBackStackEntry, index: Number) {
        AddressEditPage(navController, findMainEntry(entry, navController))
    }
}
