package app.exam

/**
 * Logs the question_releated event; the spelling is kept as sent, and the Int is ignored.
 */
class QuestionRelatedLogLambda(private val viewModel: x4.m0_2) : (Int) -> Unit {
    override fun invoke(allCorrectCount: Int) {
        x4.i_2.l(viewModel, "question_releated", null, 6)
    }

}
