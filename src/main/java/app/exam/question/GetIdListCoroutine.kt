/*
 * Loads the question ids for a mode and source id and stores them, with a starting index, in the
 * view model's UI state. Modes 1, 2 and 3 pick missed, collected and plain question ids, and any
 * other mode picks chapter ids. A plain list is wrapped in an IdInfo with empty extra lists. An
 * IdInfo payload is kept as it is. A failed response is shown as a toast.
 */
package app.exam.question

import api.service.EasyWrongApi
import api.service.QuestionApi
import app.base.ViewEvent
import api.service.ApiService
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.IdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal class GetIdListCoroutine(
    private val mode: Int,
    private val sourceId: Int,
    private val viewModel: QuestionViewModel,
) {

    suspend operator fun invoke() {
        // Each endpoint's response is cast to BaseResponse<Any> so that one variable can hold it,
        // and the payload's real type is checked below.
        val response: BaseResponse<Any> = ApiService.call {
            @Suppress("UNCHECKED_CAST")
            when (mode) {
                1 -> getMissedQuestionIds(sourceId)
                2 -> getCollectionIds(sourceId)
                3 -> getQuestionIds(sourceId)
                else -> getChapterQuestionIds2(sourceId)
            } as BaseResponse<Any>
        }
        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                var lastIdx = 0
                if (data is List<*>) {
                    if (mode == 3) {
                        // Mode 3 resumes at the stored last week id, whose default is -1.
                        // runBlocking holds the current thread until that read ends.
                        val lastWeekId = runBlocking {
                            ReadLastWeekIdCoroutine("last_week_id", -1).invoke()
                        }
                        // Example: with data [5, 8, 9] and a stored id of 8, lastIdx is 1.
                        lastIdx = (data as? List<Int>)?.indexOf(lastWeekId) ?: -1
                    }
                    viewModel.uiState = viewModel.uiState.copy(
                        idInfo = IdInfo(data as List<Int>, emptyList(), emptyList()),
                        // fall back to the first question when the stored id is not in the list
                        lastIndex = if (lastIdx >= 0) lastIdx else 0,
                    )
                } else if (data is IdInfo) {
                    // resume at the first unanswered question
                    val test = data.allIds.firstOrNull { it !in data.userAnsweredIds }
                    // When every id has been answered, test is null and lastIdx stays 0.
                    if (test != null) {
                        lastIdx = data.allIds.indexOf(test)
                    }
                    viewModel.uiState = viewModel.uiState.copy(
                        idInfo = data,
                        lastIndex = if (lastIdx >= 0) lastIdx else 0,
                    )
                }
            }
        } else {
            viewModel.send(ViewEvent.ShowToast(response.msg))
        }
    }

}
