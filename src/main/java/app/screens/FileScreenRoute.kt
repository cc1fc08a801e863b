package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import home.menu.MenuPage

/**
 * Screen route for the menu page.
 * @param navHost Navigation controller.
 */
class FileScreenRoute(private val navHost: NavController) : Function3<AnimatedVisibilityScope, NavBackStackEntry, Int, Unit> {
    /**
     * Scope, entry arguments and tag are all ignored; the menu page needs only the main
     * controller.
     */
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, tag: Int) {
        MenuPage(mainNavController = navHost)
    }
}
