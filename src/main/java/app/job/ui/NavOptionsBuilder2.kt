/*
 * Navigation options that reuse the destination already on top instead of pushing another copy.
 */
package app.job.ui

import androidx.navigation.NavOptionsBuilder

val SingleTopNavOptions: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
