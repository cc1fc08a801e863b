/*
 * Lists every input the question page can send to its view model. Singleton objects cover plain
 * flags such as practice mode and the answer-card and reset panels. Data classes cover the inputs
 * that carry a question id, an index, an answer key or a font scale.
 */
package app.exam.question

/**
 * Actions of the question page, handled by QuestionViewModel.onAction.
 */
sealed class QuestionEnAction {
    object TogglePractice : QuestionEnAction()
    object ShowAnswerCards : QuestionEnAction()
    object HideAnswerCards : QuestionEnAction()
    data class FontScaleChange(val scale: Float) : QuestionEnAction()
    data class ResetQuestion(val id: Int) : QuestionEnAction()
    object HideReset : QuestionEnAction()
    data class CollectOrRemove(val qId: Int) : QuestionEnAction()
    data class SelectAnswer(val qId: Int, val key: String) : QuestionEnAction()
    data class Index(val index: Int, val qId: Int) : QuestionEnAction()
    data class SaveCurrentId(val qId: Int) : QuestionEnAction()
    object ShowReset : QuestionEnAction()
    data class PageChange(val qId: Int) : QuestionEnAction()
}
