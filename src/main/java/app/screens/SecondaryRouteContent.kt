package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.address.AddressPage

/**
 * Route body for AddressPage, which also gets the main entry resolved from the current back-stack
 * entry.
 */
class SecondaryRouteContent(
    private val navController: x4.m0_2
) : s.l_2.(NavBackStackEntry, Number) -> Unit {
    @Composable
    override fun invoke(scope: s.l_2, entry: NavBackStackEntry, index: Number) {
        AddressPage(navController, findMainEntry(entry, navController))
    }
}
