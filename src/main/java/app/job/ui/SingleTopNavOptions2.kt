/*
 * Navigation options lambda that sets launchSingleTop, so navigating to the destination already on
 * top reuses it instead of stacking a copy.
 */
package app.job.ui

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptions2 : (NavOptionsBuilder) -> Unit {
        override fun invoke(options: NavOptionsBuilder) {
            options.launchSingleTop = true
        }
    }
