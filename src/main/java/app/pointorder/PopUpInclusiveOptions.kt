/*
 * A navigation options block that sets only launchSingleTop on the builder.
 */
package app.pointorder

import androidx.navigation.NavOptionsBuilder

class PopUpInclusiveOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
