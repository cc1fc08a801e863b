/*
 * Click handler that calls navigateUp on the nav controller and discards its Boolean result.
 */
package app.train

import androidx.navigation.NavController

/** 返回上一页。 */
class NavigateUpAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() { navController.navigateUp() }
}
