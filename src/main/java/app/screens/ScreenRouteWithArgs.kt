/*
 * Navigation destination that draws PostDetailScreen with only the held controller; the entry and
 * its arguments are not read here, and the animation scope is unused.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.job.ui.PostDetailScreen

/**
 * Screen route for post details.
 * @param navHost Navigation controller.
 */
class ScreenRouteWithArgs(private val navHost: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PostDetailScreen(navHost)
    }
}
