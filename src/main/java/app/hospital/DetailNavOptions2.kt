/*
 * Navigation options that only set launchSingleTop, applied when the exam detail route is opened.
 */
package app.hospital

import androidx.navigation.NavOptionsBuilder

object DetailNavOptions2 : (NavOptionsBuilder) -> kotlin.Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
