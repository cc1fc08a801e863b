package app.exam.question

import api.service.ApiService
import api.service.ExamApi
import api.service.QuestionApi
import app.base.handleResponse

/**
 * 收藏或者移除
 */
internal class CollectionOrRemoveCoroutine2(private val questionId: Int, private val viewModel: ExamViewModel) {
    suspend operator fun invoke() {
        // An unknown question id returns quietly, with no request sent.
        val question = viewModel.findQuestion(questionId) ?: return
        // The current flag picks the call: a collected question is removed, any other is added.
        // The flag flips only in the action given to handleResponse.
        if (question.beCollected) {
            val response = ApiService.call {
                val id = question.id
                // state.type chooses the ExamApi endpoint; otherwise the QuestionApi variant is
                // used.
                if (viewModel.state.type) {
                    viewModel.getService().removeCollection(id)
                } else {
                    viewModel.getService().removeCollection2(id)
                }
            }
            viewModel.handleResponse(response, action = {
                question.beCollected = false
                viewModel.syncQuestionAnswer(question)
            })
        } else {
            val response = ApiService.call {
                val id = question.id
                if (viewModel.state.type) {
                    viewModel.getService().addCollection(id)
                } else {
                    viewModel.getService().addCollection2(id)
                }
            }
            viewModel.handleResponse(response, action = {
                question.beCollected = true
                viewModel.syncQuestionAnswer(question)
            })
        }
    }
}
