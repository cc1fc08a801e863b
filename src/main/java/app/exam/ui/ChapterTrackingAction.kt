package app.exam.ui

import androidx.navigation.NavHostController
import com.velbetia.keeper.api.bean.tkn.ChapterInfo
import app.screens.navigateToRoute

/**
 * Opens the question detail screen for a chapter, choosing the route by language.
 */
class ChapterTrackingAction(
    val isEnglish: Boolean,
    val tracker: NavHostController,
    val chapter: ChapterInfo,
) : () -> Unit {
    override fun invoke() : Unit {
        val navController = tracker
        val isEn = isEnglish
        val chapter = chapter
        if (isEn) {
            // The English route passes id, title and type.
            navController.navigateToRoute("question_detail_en", listOf(Pair("id", chapter.id), Pair("title", chapter.name), Pair("type", chapter.type)))
        } else {
            // The other route passes id and the Chapter mode ordinal, so reordering ExamType
            // changes the value sent.
            navController.navigateToRoute("question_detail", listOf(Pair("id", chapter.id), Pair("qtype", ExamType.Chapter.ordinal)))
        }
    }
}
