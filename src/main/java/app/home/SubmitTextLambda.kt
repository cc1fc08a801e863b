/*
 * Forwards submitted text to handleMenuClick with the nav controller and an empty trailing lambda.
 */
package app.home

import androidx.navigation.NavHostController

/** Handles the submitted text */
internal class SubmitTextLambda(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(p1: String) {
        handleMenuClick(navController, p1) {}
    }
}
