/*
 * Handles a tap on a curriculum row. A profile with isEnVip true opens question_chapter with the
 * curriculum id as cId and en set to true. In every other case, including a null profile, nothing
 * is opened and showVip is set in the chapter state.
 */
package app.exam

import androidx.navigation.NavHostController
import app.screens.navigateToRoute
import app.session.UserSession
import app.exam.viewmodel.SecondViewModel
import com.velbetia.keeper.api.bean.tkn.CurriculumKind

class CurriculumClickAction(
    private val viewModel: NavHostController,
    private val curriculum: CurriculumKind.Curriculum,
    private val chapterViewModel: SecondViewModel
) : () -> Unit {
    override fun invoke() {
        val isVip = UserSession.loadUserProfile()
        if (isVip?.isEnVip == true) {
            val args = listOf<Pair<String, Any>>(
                Pair("cId", curriculum.id),
                Pair("en", true)
            )
            viewModel.navigateToRoute("question_chapter", args)
        } else {
            val currentState = chapterViewModel.currentState()
            val newState =
                currentState.copy(showVip = true)
            chapterViewModel.state.value = newState
        }
    }

}
