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
            // ExamViewState default.
            if (summaryModel.getState().isEnglish) {
                summaryModel.getService().getExamDetail(examId)
            } else {
                summaryModel.getService().getExamDetail2(examId)
            }
        }
        summaryModel.handle(
            response,
            success = { data: ExamInfo? ->
                summaryModel.state.value = summaryModel.state.value.copy(examInfo = data)
            },
            onCustomError = { code, _ ->
                code == 100000
            },
        )
    }
}
