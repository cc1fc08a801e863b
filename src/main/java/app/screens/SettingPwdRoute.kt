package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings.PwdPage

/**
 * Renders the password settings page and ignores the animation scope and back stack entry.
 */
internal class SettingPwdRoute(private val navController: NavHostController) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // The null lets PwdPage use its default for that parameter; 8 and 2 are the changed and
        // default flags passed to it.
        PwdPage(navController, null, p3, 8, 2)
    }
}
