/*
 * Wraps a nav controller in a composable function object for a NavHost destination; each call
 * composes the invite page with that controller.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.invite2.InvitePage

/**
 * Route body of the invite page: InvitePage.
 */
class ScreenHost2(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        InvitePage(navController)
    }
}
