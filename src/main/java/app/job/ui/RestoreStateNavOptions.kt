/*
 * Navigation options that set launchSingleTop, so the destination already on top is reused instead
 * of a duplicate being pushed.
 */
package app.job.ui

import androidx.navigation.NavOptionsBuilder

internal val navOptionsSave: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
