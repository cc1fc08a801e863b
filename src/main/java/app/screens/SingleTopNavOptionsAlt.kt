/*
 * Sets the same single-top flag; onBootstrap uses it so that repeated "main" navigation does not
 * stack copies.
 */
package app.screens

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptionsAlt : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigator: NavOptionsBuilder) {
        navigator.launchSingleTop = true
    }
}
