/*
 * Resets the current chapter's record on the server, then clears every locally selected answer.
 */
package app.exam.question

import api.service.ApiService
import api.service.ExamApi
import app.base.handleResponse

/**
 * 重置数据
 */
internal class ResetQuestionCoroutine(private val viewModel: QuestionEnViewModel) {
    suspend operator fun invoke() {
        val response = ApiService.call {
            val chapterId = viewModel.getUiState().chId
            viewModel.getService().resetChapterRecord(chapterId)
        }
        // On success, each entry's selectedKey is emptied in place. The same map is then set again
        // with a fresh timestamp, so the copied state still differs from the old one.
        viewModel.handleResponse(response, onSuccess = {
            val data = viewModel.getUiState().dataMap
            for ((key, info) in data) {
                info.selectedKey = ""
            }
            viewModel.setUiState(viewModel.getUiState().copy(dataMap = data, timestamp = System.currentTimeMillis()))
        })
    }
}
