/*
 * Fetches one exam's details, choosing the endpoint by the summary model's language flag, and
 * stores the result as examInfo in that model's state. Run it after loadCurriculum so the flag is
 * set.
 */
package app.exam.question

import api.service.ApiService
import api.service.ExamApi
import api.service.QuestionApi
import com.velbetia.keeper.api.bean.tkn.ExamInfo

class ExamDetailLoad(
    val examId: Int,
    val summaryModel: ExamSummaryModel,
) {
    suspend operator fun invoke() {
        val response = ApiService.call {
            // Reads the language flag that loadCurriculum stored; before that call it holds the
            // ESViewState default.
            if (summaryModel.getState().en) {
                summaryModel.getService().getExamDetail(examId)
            } else {
                summaryModel.getService().getExamDetail2(examId)
            }
        }
        summaryModel.handle(
            response,
            onSuccess = { data: ExamInfo? ->
                summaryModel.state.value = summaryModel.state.value.copy(examInfo = data)
            },
            onError = { code, _ ->
                code == 100000
            },
        )
    }
}
