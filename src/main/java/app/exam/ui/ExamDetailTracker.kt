/*
 * A click callback that navigates to the exam_detail route with these parameters: type 2, the
 * curriculum's exam duration and id, the exam id and the English flag.
 */
package app.exam.ui

import app.exam.question.ExamViewState
import app.screens.navigateToRoute
import x4.m0_2

class ExamDetailTracker(
    private val navigator: m0_2,
    private val examState: ExamViewState,
    private val isEnglish: Boolean
) : () -> Unit {
    override fun invoke() {
        val curriculum = examState.curriculumInfo
        // A missing curriculum makes both cId and time fall back to 0. examInfo must be set before
        // this runs, because the !! below throws on null.
        val curriculumId = curriculum?.getId() ?: 0
        val examId = examState.examInfo!!.getId()
        val params = listOf(
            Pair("type", 2),
            Pair("time", curriculum?.getExamDuration() ?: 0),
            Pair("cId", curriculumId),
            Pair("examId", examId),
            Pair("en", isEnglish)
        )
        navigateToRoute(navigator, "exam_detail", params)
    }
}
