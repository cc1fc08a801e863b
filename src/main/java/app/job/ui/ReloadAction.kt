/*
 * Moves the navigation controller up one level through navigateUp when invoked.
 */
package app.job.ui

import androidx.navigation.NavController

private class ReloadAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
