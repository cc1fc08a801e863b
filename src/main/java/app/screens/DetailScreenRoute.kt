package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.settings.InviteCodeScreen

/**
 * Screen route for the invite code screen.
 * @param navHost Navigation controller.
 */
class DetailScreenRoute(private val navHost: NavController) : Function3<AnimatedVisibilityScope, NavBackStackEntry, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, tag: Int) {
        // Looks up the main entry so the invite code screen can share state scoped above this
        // destination.
        val parentEntry = AppNavGraph2.findMainEntry(entry, navHost)
        InviteCodeScreen(navController = navHost, parentEntry = parentEntry)
    }
}
