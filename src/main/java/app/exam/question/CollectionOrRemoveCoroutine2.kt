/*
 * Toggles whether a question is collected, on the server and then locally. invoke looks up the
 * question by id and reads its beCollected flag to choose between the remove and add calls. The
 * local flag is flipped, and the question passed to syncQuestionAnswer, only after handleResponse
 * reports success.
 */
package app.exam.question

import api.service.ApiService
import api.service.ExamApi
import api.service.QuestionApi
import app.base.handleResponse

/**
 * 收藏或者移除
 */
internal class CollectionOrRemoveCoroutine2(private val questionId: Int, private val viewModel: ExamQuestionViewModel) {
    suspend operator fun invoke() {
        // An unknown questionId ends the call silently, with no request sent.
        val question = viewModel.findQuestion(questionId) ?: return
        if (question.beCollected) {
            val response = ApiService.call {
                val id = question.id
                // state.en chooses the ExamApi endpoint; otherwise the QuestionApi variant is
                // used.
                if (viewModel.state.en) {
                    viewModel.getService().removeCollection(id)
                } else {
                    viewModel.getService().removeCollection2(id)
                }
            }
            // A failed request skips this block, so the local flag keeps its old value.
            viewModel.handleResponse(response) {
                question.beCollected = false
                ExamQuestionViewModel.syncQuestionAnswer(viewModel, question)
            }
        } else {
            val response = ApiService.call {
                val id = question.id
                // The same endpoint choice as in the removal branch, applied to adding.
                if (viewModel.state.en) {
                    viewModel.getService().addCollection(id)
                } else {
                    viewModel.getService().addCollection2(id)
                }
            }
            viewModel.handleResponse(response) {
                question.beCollected = true
                ExamQuestionViewModel.syncQuestionAnswer(viewModel, question)
            }
        }
    }
}
