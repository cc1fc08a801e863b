/*
 * Clears the chosen answer of one loaded question in a way that depends on the exam type. For
 * MyCollection the answer is cleared locally. For Chapter only the showReset flag is raised. Any
 * other type asks the server to reset the record and clears the answer locally only on success.
 */
package app.exam.question

import api.service.ApiService
import api.service.QuestionApi
import app.exam.ui.ExamType

class QuestionReset(val questionId: Int, val viewModel: QuestionViewModel) {
    suspend operator fun invoke() {
        // Does nothing when no question with this id is loaded.
        val question = viewModel.getQuestion(questionId) ?: return
        if (viewModel.getUiState().type == ExamType.MyCollection) {
            question.selectedKey = ""
            viewModel.putQuestion(question)
        } else if (viewModel.getUiState().type == ExamType.Chapter) {
            // The question's selectedKey is left unchanged on this branch.
            viewModel.setUiState(viewModel.getUiState().copy(showReset = true))
        } else {
            val response = ApiService.call {
                // Sends the loaded question's own id.
                viewModel.getService().resetQuestionRecord(question.id)
            }
            viewModel.handle(
                response,
                onSuccess = {
                    question.selectedKey = ""
                    viewModel.putQuestion(question)
                },
            )
        }
    }
}
