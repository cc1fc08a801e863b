package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.settings.InviteCodeScreen

/**
 * Screen route for the invite code screen.
 * @param navHost Navigation controller.
 */
class DetailScreenRoute(private val navHost: NavController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Looks up the main entry so the invite code screen can share state scoped above this
        // destination.
        val parentEntry = AppNavGraph2.findMainEntry(entry, navHost)
        InviteCodeScreen(navController = navHost, parentEntry = parentEntry)
    }
}
