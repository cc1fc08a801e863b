package app.exam

import app.screens.navigateToRoute

/**
 * Opens the wrong-question list with isMissed set to true; the Int argument is ignored.
 */
class MissedWrongListLauncher(private val viewModel: x4.m0_2) : (Int) -> Unit {
    override fun invoke(allCorrectCount: Int) {
        val args = listOf(Pair("isMissed", true))
        viewModel.navigateToRoute("question_wrong_list", args)
    }

}
