/*
 * A navigation options block that sets launchSingleTop, so navigation reuses a destination already
 * on top.
 */
package app.pointorder

import androidx.navigation.NavOptionsBuilder

class LaunchSingleTopOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
