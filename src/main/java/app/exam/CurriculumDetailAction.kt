package app.exam

import androidx.navigation.NavHostController
import app.screens.navigateToRoute
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo

/**
 * Opens the question detail for one curriculum item.
 */
internal class CurriculumDetailAction(
    private val navController: NavHostController,
    private val curriculum: CurriculumInfo,
    private val isExam: Boolean,
) : () -> Unit {
    override fun invoke() {
        val routeName = "question_detail"
        // The question type is 1 for the missed list and 2 for the collected one; the weekly
        // wrong-question list uses 3.
        val params = listOf(
            "id" to curriculum.id,
            "qtype" to if (isExam) {
                1
            } else {
                2
            },
        )
        navController.navigateToRoute(routeName, params)
    }
}
