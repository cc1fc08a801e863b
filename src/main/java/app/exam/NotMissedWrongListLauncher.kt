/*
 * Opens the question_wrong_list route with isMissed set to false; the Int argument is not used.
 */
package app.exam

import androidx.navigation.NavHostController
import app.screens.navigateToRoute

class NotMissedWrongListLauncher(private val viewModel: NavHostController) : (Int) -> Unit {
    override fun invoke(allCorrectCount: Int) {
        val args = listOf(Pair("isMissed", false))
        viewModel.navigateToRoute("question_wrong_list", args)
    }

}
