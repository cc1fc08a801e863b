/*
 * Captures the bottom bar's flags and callbacks so that a composable lambda can later call
 * ExamBottomBar with them and the current Composer.
 */
package app.exam.ui

import androidx.compose.runtime.Composer

internal class TopBarContentLambda(
    val isEnglish: Boolean,
    val selectedOptionIndex: Boolean,
    val onExpandOptionCard: () -> Unit,
    val onDragCardToIndex: () -> Unit,
    val onToggleLanguageMode: () -> Boolean,
    val onSelectExamAnswer: (Float) -> Boolean,
    val onToggleBookmark: (Int) -> Unit,
    val onToggleAnswerView: (Float) -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The Int parameter p2 is unused. The stored changedFlags, with bit 1 set, go through
        // p5.a_2.t as the last argument; for example, 6 becomes 7 before that call.
        app.exam.ui.ExamBottomBar(
            isEnglish,
            selectedOptionIndex,
            onExpandOptionCard,
            onDragCardToIndex,
            onToggleLanguageMode,
            onSelectExamAnswer,
            onToggleBookmark,
            onToggleAnswerView,
            p1,
            p5.a_2.t((changedFlags) or 1)
        )
    }
}
