/*
 * Nav-options block that makes navigation single-top, so a destination already on top is not
 * stacked again.
 */
package app.hospital

import androidx.navigation.NavOptionsBuilder

object DetailNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
