/*
 * Toggles a cached question's collected flag. It looks the question up by id, calls the add or
 * remove collection endpoint depending on the current flag, and hands handleResponse a block that
 * flips the flag and stores the question back.
 */
package app.exam.question

import app.base.handleResponse
import api.service.ApiService

internal class CollectionOrRemoveCoroutine(private val questionId: Int, private val viewModel: QuestionEnViewModel) {

    suspend operator fun invoke() {
        // Returns without any call when the view model holds no question for this id.
        val question = viewModel.getQuestion(questionId) ?: return
        if (!question.beCollected) {
            viewModel.handleResponse(ApiService.call { addCollection(question.id) }) {
                    question.beCollected = true
                    viewModel.putQuestion(question)
                }
        } else {
            viewModel.handleResponse(ApiService.call { removeCollection(question.id) }) {
                    question.beCollected = false
                    viewModel.putQuestion(question)
                }
        }

    }

}
