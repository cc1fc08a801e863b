/*
 * Provides two equivalent builders, an object and a lambda, that set launchSingleTop, so repeated
 * navigation reuses the top destination.
 */
package app.job.ui

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}

internal val navSingleTopOptions: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
