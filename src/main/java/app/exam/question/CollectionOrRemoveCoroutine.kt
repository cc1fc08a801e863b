package app.exam.question

import app.base.handleResponse
import api.service.ExamApi
import kotlinx.coroutines.Dispatchers

internal class CollectionOrRemoveCoroutine(private val questionId: Int, private val viewModel: QuestionEnViewModel) {

    /**
     * Toggles the collected state of one question; a question id not held by the view model does
     * nothing.
     */
    suspend operator fun invoke() {
        val question = viewModel.getQuestion(questionId) ?: return
        if (!question.beCollected) {
            viewModel.call(Dispatchers.IO) { getService().addCollection(collectionId = question.id) }
                .handleResponse(viewModel) {
                    // The flag flips and is stored again only inside the success handler, so a
                    // failed request leaves the question as it was.
                    question.beCollected = true
                    viewModel.putQuestion(question)
                }
        } else {
            viewModel.call(Dispatchers.IO) { getService().removeCollection(collectionId = question.id) }
                .handleResponse(viewModel) {
                    question.beCollected = false
                    viewModel.putQuestion(question)
                }
        }

    }

}
