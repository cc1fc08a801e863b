/*
 * Callback that invokes m() on the stored NavController.
 */
package app.pointorder

import androidx.navigation.NavController

class RefreshAction3(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.m()
    }
}
