/*
 * Route body that ignores its scope and entry and always shows ApplyPage with the navigation
 * controller given at construction.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.address.ApplyPage

class PageRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ApplyPage(navController)
    }
}
