package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import settings.AboutContent

/**
 * Renders the about page for the "setting_about" route.
 */
internal class MineRoute(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Only the controller is passed on; 8 is the changed flag passed to AboutContent.
        AboutContent(navController)
    }
}
