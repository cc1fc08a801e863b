/*
 * Goes back by popping the current destination off the navigation stack.
 */
package app.train

import androidx.navigation.NavHostController

internal fun ReporterAction(navController: NavHostController) {
    navController.popBackStack()
}
