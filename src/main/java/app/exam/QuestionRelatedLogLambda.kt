package app.exam

import androidx.navigation.NavHostController

/**
 * Opens the question_releated route; the spelling is kept as registered, and the Int is ignored.
 */
class QuestionRelatedLogLambda(private val viewModel: NavHostController) : (Int) -> Unit {
    override fun invoke(allCorrectCount: Int) {
        viewModel.navigate("question_releated")
    }

}
