package app.hospital

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options with launchSingleTop set to true, used for the history route.
 */
object HistoryNavOptions : (NavOptionsBuilder) -> kotlin.Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
