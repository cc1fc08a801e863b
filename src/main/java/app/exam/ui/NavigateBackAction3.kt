/*
 * Click action that moves the navigation stack up one level with navigateUp.
 */
package app.exam.ui

import androidx.navigation.NavHostController

class NavigateBackAction3(
    val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
