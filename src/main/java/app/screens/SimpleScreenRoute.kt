/*
 * Navigation destination that draws InviteRecordPage with the nav controller; the animation scope
 * and back-stack entry are not used.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.invite2.InviteRecordPage

internal class SimpleScreenRoute(private val appState: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        InviteRecordPage(appState)
    }
}
