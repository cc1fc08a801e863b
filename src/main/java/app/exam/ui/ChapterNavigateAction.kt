/*
 * Navigates to "question_chapter" with cId set to chapterId, dropping clicks that arrive within
 * 400 ms of the last accepted one.
 */
package app.exam.ui

import app.screens.navigateToRoute
import androidx.navigation.NavHostController

class ChapterNavigateAction(
    private val lastClickTime: androidx.compose.runtime.MutableLongState,
    private val navController: NavHostController,
    private val chapterId: Int
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // With last=1000, a click at now=1300 is ignored, while now=1400 passes and becomes the
        // new last.
        if (now - 400 >= lastClickTime.longValue) {
            navController.navigateToRoute("question_chapter", listOf(Pair("cId", chapterId)))
            lastClickTime.longValue = now
        }
    }
}
