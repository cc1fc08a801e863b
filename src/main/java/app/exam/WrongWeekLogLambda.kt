package app.exam

import androidx.navigation.NavHostController

/**
 * Opens the question_wrong_week route; the Int is ignored.
 */
class WrongWeekLogLambda(private val viewModel: NavHostController) : (Int) -> Unit {
    override fun invoke(allCorrectCount: Int) {
        viewModel.navigate("question_wrong_week")
    }

}
