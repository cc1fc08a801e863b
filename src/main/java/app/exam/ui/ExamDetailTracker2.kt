/*
 * Click handler that opens the exam_detail route with the current curriculum and exam selection,
 * debounced by a timestamp kept in shared Compose state.
 */
package app.exam.ui

import androidx.compose.runtime.MutableLongState
import app.screens.navigateToRoute
import androidx.navigation.NavHostController
import app.exam.question.ESViewState

internal class ExamDetailTracker2(
    private val questionState: MutableLongState,
    private val controller: NavHostController,
    private val examSelection: ESViewState,
    private val english: Boolean
) :
    () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Ignore clicks that follow the last one within 400 ms
        if (now - 400 >= questionState.longValue) {
            val cInfo = examSelection.curriculumInfo
            val eInfo = examSelection.examInfo
            // Missing curriculum or exam info falls back to 0 for the duration and ids, so
            // navigation still happens.
            val params = listOf(
                "type" to 1,
                "time" to (cInfo?.examDuration ?: 0),
                "cId" to (cInfo?.id ?: 0),
                "examId" to (eInfo?.id ?: 0),
                "en" to english
            )
            controller.navigateToRoute("exam_detail", params)
            // Stored only after navigating, so ignored clicks never push the debounce window
            // forward.
            questionState.longValue = now
        }
    }
}
