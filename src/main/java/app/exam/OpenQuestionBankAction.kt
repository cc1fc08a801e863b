/*
 * A click action that navigates to the "question_bank" route.
 */
package app.exam

import androidx.navigation.NavHostController

class OpenQuestionBankAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("question_bank")
    }
}
