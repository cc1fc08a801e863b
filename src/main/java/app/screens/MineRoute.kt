package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import settings.AboutContent

/**
 * Renders the about page for the "setting_about" route.
 */
internal class MineRoute(private val navController: NavHostController) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // Only the controller is passed on; 8 is the changed flag passed to AboutContent.
        AboutContent(navController, p3, 8)
    }
}
