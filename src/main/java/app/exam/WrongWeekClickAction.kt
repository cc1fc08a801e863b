/*
 * Action that navigates to the weekly wrong-question route, with no throttling or arguments.
 */
package app.exam

import androidx.navigation.NavHostController

internal class WrongWeekClickAction(val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("question_wrong_week")
    }
}
