/*
 * Sets navigation options so the destination launches single-top, reusing an instance already at
 * the top of the back stack.
 */
package app.pointorder

import androidx.navigation.NavOptionsBuilder

// Navigation initializer
object NavOptionsInit : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
