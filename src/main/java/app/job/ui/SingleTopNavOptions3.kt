/*
 * Navigation options that reuse a destination already on top instead of stacking another copy.
 */
package app.job.ui

import androidx.navigation.NavOptionsBuilder

val SingleTopNavOptions3: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
