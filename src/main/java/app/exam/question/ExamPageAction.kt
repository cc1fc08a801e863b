/*
 * Closed set of exam page actions. The data subclasses carry a question id, page index, font scale
 * or picked key, and the object subclasses carry no data.
 */
package app.exam.question

sealed class ExamPageAction {
    data class Collect(val qId: Int = 0) : ExamPageAction()
    data class LoadPage(val index: Int, val qId: Int) : ExamPageAction()
    data class FontType(val scale: Float) : ExamPageAction()
    data class Reset(val qId: Int) : ExamPageAction()
    data class PickKey(val qId: Int, val key: String) : ExamPageAction()
    data class UpdateCurrentPageQId(val currentPageQId: Int) : ExamPageAction()
    object Idle : ExamPageAction()
    object Dismiss : ExamPageAction()
    object Back : ExamPageAction()
    object Refresh : ExamPageAction()

}
