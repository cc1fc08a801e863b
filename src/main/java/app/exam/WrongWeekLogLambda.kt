package app.exam

/**
 * Logs the question_wrong_week event; the Int is ignored.
 */
class WrongWeekLogLambda(private val viewModel: x4.m0_2) : (Int) -> Unit {
    override fun invoke(allCorrectCount: Int) {
        x4.i_2.l(viewModel, "question_wrong_week", null, 6)
    }

}
