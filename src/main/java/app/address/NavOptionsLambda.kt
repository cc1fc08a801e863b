/*
 * Sets launchSingleTop on the navigation options, so the target isn't stacked twice on top.
 */
package app.address

import androidx.navigation.NavOptionsBuilder

object NavOptionsLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
    }
}
