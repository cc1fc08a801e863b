/*
 * Navigation destination that draws MenuPage with the held controller passed as mainNavController;
 * the animation scope and back stack entry are unused, so the page gets no route arguments from
 * here.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import home.menu.MenuPage

/**
 * Screen route for the menu page.
 * @param navHost Navigation controller.
 */
class FileScreenRoute(private val navHost: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        MenuPage(mainNavController = navHost)
    }
}
