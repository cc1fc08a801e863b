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
            navigateToRoute(navController, "question_detail_en", mapOf(kotlin.Pair("id", chapter.id), kotlin.Pair("title", chapter.name), kotlin.Pair("type", chapter.type)), null, 12)
        } else {
            // The other route passes id and the Chapter mode ordinal, so reordering ExamMode
            // changes the value sent.
            navigateToRoute(navController, "question_detail", mapOf(kotlin.Pair("id", chapter.id), kotlin.Pair("qtype", ExamMode.Chapter.ordinal)), null, 12)
        }
    }
}
