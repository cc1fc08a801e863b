package app.hospital

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options with launchSingleTop set to true, used for the exam detail route.
 */
object ExamNavOptions : (NavOptionsBuilder) -> kotlin.Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
