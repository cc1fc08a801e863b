package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.address.AddressPage

/**
 * Route body for AddressPage, which also gets the main entry resolved from the current back-stack
 * entry.
 */
class SecondaryRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AddressPage(navController, findMainEntry(entry, navController))
    }
}
