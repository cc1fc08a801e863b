/*
 * Renders JobFilterPage with a NavHostController built from the current composition's Context,
 * instead of one passed in.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

internal val ContextHost: @Composable () -> Unit = {
    JobFilterPage(NavHostController(LocalContext.current))
}
