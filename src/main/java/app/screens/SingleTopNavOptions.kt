/*
 * Navigation options builder that sets launchSingleTop, so navigating to the current top
 * destination reuses it.
 */
package app.screens

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigator: NavOptionsBuilder) {
        navigator.launchSingleTop = true
    }
}
