package app.job.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options block that turns on launchSingleTop, so the destination already on top is
 * reused rather than stacked again.
 */
object SingleTopNavOptions4 : Function1<NavOptionsBuilder, Unit> {

    override operator fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
    }
}
