package app.job.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Reuses the top entry when the route is already on top rather than stacking a duplicate.
 */
internal val navSingleTopOptions: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
