package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.address.AddressEditPage

/**
 * Route body for AddressEditPage, passing the main entry found from this back-stack entry.
 */
class ProfileRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AddressEditPage(navController, findMainEntry(entry, navController))
    }
}
