package app.exam.question

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import api.service.ApiService
import api.service.ExamApi
import api.service.QuestionApi
import app.base.BaseViewModel
import kotlinx.coroutines.launch

class ExamSummaryModel : BaseViewModel() {
    @JvmField
    val state = mutableStateOf(ExamViewState())

    fun getState() = state.value
    fun loadCurriculum(id: Int, isEn: Boolean) {
        // The language flag is stored before the request so later loads such as ExamDetailLoad
        // choose the same API.
        state.value = state.value.copy(isEnglish = isEn)
        getCurriculumDetail(id = id, isEn = isEn)
    }

    private fun getCurriculumDetail(id: Int, isEn: Boolean) {
        viewModelScope.launch {
            val response = ApiService.call {
                // The English and other-language curricula come from different services.
                if (isEn) {
                    getService().getCurriculumDetail(id)
                } else {
                    getService().getCurriculumDetail2(id)
                }
            }
            handle(
                response,
                success = { data ->
                    if (data != null) {
                        state.value = state.value.copy(curriculumInfo = data)
                    }
                },
            )
        }
    }
}
