package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings.PwdPage

/**
 * Renders the password settings page and ignores the animation scope and back stack entry.
 */
internal class SettingPwdRoute(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // The null lets PwdPage use its default for that parameter; 8 and 2 are the changed and
        // default flags passed to it.
        PwdPage(navController)
    }
}
