/*
 * Loads a curriculum or an exam detail by id, chosen by a flag. The result is kept in an
 * observable state that the UI reads through a read-only getter.
 */
package com.velbetia.keeper.ui.pages.exam.question.vm

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo
import examstate.ExamSummaryUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.CurriculumApi
import network.ExamApi
import java.net.UnknownHostException

class ExamSummaryModel : BaseViewModel() {
    private val state = mutableStateOf(ExamSummaryUiState())

    val uiState: ExamSummaryUiState get() = state.value

    fun loadCurriculum(curriculumId: Int, examOrFree: Boolean) {
        // 根据 examOrFree 决定请求哪个接口
        state.value = state.value.copy(examOrFree = examOrFree)
        // Each call starts its own coroutine with no cancellation. If two calls overlap, the
        // response that finishes last sets curriculumInfo.
        viewModelScope.launch {
            val response: BaseResponse<CurriculumInfo> = withContext(Dispatchers.IO) {
                try {
                    if (examOrFree) {
                        // True picks the curriculum endpoint and false picks the exam endpoint.
                        // Both endpoints take the same id.
                        api<CurriculumApi>().getCurriculumDetail(curriculumId)
                    } else {
                        api<ExamApi>().getExamDetail(curriculumId)
                    }
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(-1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}", e)
                    BaseResponse(-1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
                }
            }
            handleResponse(response,
                onSuccess = { curriculum ->
                    if (curriculum != null) {
                        state.value = state.value.copy(curriculumInfo = curriculum)
                    }
                }
            )
        }
    }
}
