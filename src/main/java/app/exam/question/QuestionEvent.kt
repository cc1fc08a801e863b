/*
 * Events the question screen sends: singletons for idle and back, and data classes carrying a
 * question id and key, an exam id, or a font scale.
 */
package app.exam.question

sealed class QuestionEvent {
    object Idle : QuestionEvent()
    object Back : QuestionEvent()

    data class PickKey(val qId: Int, val key: String) : QuestionEvent()
    data class Collect(val qId: Int) : QuestionEvent()
    data class ShowHistory(val examId: Int) : QuestionEvent()
    data class ShowError(val examId: Int) : QuestionEvent()

    // 放大缩小字体
    data class FontType(val scale: Float) : QuestionEvent()
}
