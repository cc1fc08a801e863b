/*
 * Wraps a nav controller in a composable function object that a NavHost destination takes as its
 * content; each call composes the points record page with that controller.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.pointorder.IntegralRecordPage

/**
 * Route body of the points record: IntegralRecordPage.
 */
class ScreenHost(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        IntegralRecordPage(navController)
    }
}
