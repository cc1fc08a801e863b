/*
 * Loads a banner list and two paged point-record lists into one Compose state object. Each list
 * loader checks its own loading flags and total count, stores the requested page, then in a
 * launched coroutine replaces the list on page 1 or appends on later pages and saves the response
 * count. On start, the banner call is awaited, then after a 500 ms delay the first page of both
 * lists is requested.
 */
package app.integral

import api.service.ApiService
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.BaseViewModel
import app.base.handleResponse
import kotlinx.coroutines.delay

class IntegralRecordViewModel : BaseViewModel() {
    /**
     * Every update assigns a new copy of the state instead of changing fields in place.
     */
    var state by mutableStateOf(IntegralRecordViewState())

    init {
        launch {
            getPointRecordBannerList()
            delay(500)
            getPointRecordIn(1)
            getPointRecordOut(1)
        }
    }

    suspend fun getPointRecordBannerList() {
        val response = ApiService.call { getPointRecordBanners() }
        handleResponse(response) {
            state = state.copy(banners = (it ?: emptyList()).toMutableList())
        }
    }

    fun getPointRecordIn(pageNum: Int) {
        if (state.isLoadMore || state.isRefreshing) return
        // With pageSize 10 and totalCount 25, page 3 passes (20 < 25) and page 4 is dropped (30 >=
        // 25); page 1 always passes.
        if (pageNum > 1 && (pageNum - 1) * state.pageSize >= state.totalCount) return // 小于等于（pageNum - 1）*PageSize，一般代表着没有更多数据了
        state = state.copy(
            pageNum = pageNum
        )
        launch {
            // The selected option's second and third values supply the type and taskFlag filters.
            val optionIndex = state.optionIndex
            val availableStatus = state.options[optionIndex].second
            val freezeStatus = state.options[optionIndex].third
            val response = ApiService.call {
                getPointRecordPage(
                    inOutType = null,
                    type = availableStatus,
                    taskFlag = freezeStatus,
                    pageNum,
                    state.pageSize
                )
            }
            handleResponse(response) {
                // Builds a new list from the current one so the published state list is not
                // modified.
                val records = state.pointRecordIn.toMutableList()
                if (pageNum == 1) {
                    records.clear()
                    records.addAll(it ?: emptyList())
                } else {
                    records.addAll(it ?: emptyList())
                }
                state = state.copy(
                    totalCount = response.count,
                    pointRecordIn = records
                )
            }
        }
    }

    fun getPointRecordOut(pageNum: Int) {
        // These checks use the second set of flags and totalCount2, so this list pages separately
        // from the first.
        if (state.isLoadMore2 || state.isRefreshing2) return
        if (pageNum > 1 && (pageNum - 1) * state.pageSize >= state.totalCount2) return // 小于等于（pageNum - 1）*PageSize，一般代表着没有更多数据了
        // pageNum2 is recorded before the request, so it holds the page asked for even if that
        // request fails.
        state = state.copy(
            pageNum2 = pageNum
        )
        launch {
            val response = ApiService.call {
                // Unlike the first list, these filters are fixed (inOutType 2, type 201) and do
                // not follow the selected option.
                getPointRecordPage(
                    inOutType = 2,
                    type = listOf(201),
                    pageNum = pageNum,
                    pageSize = state.pageSize
                )
            }
            handleResponse(response) {
                val records = state.pointRecordOut.toMutableList()
                if (pageNum == 1) {
                    records.clear()
                    records.addAll(it ?: emptyList())
                } else {
                    records.addAll(it ?: emptyList())
                }
                state = state.copy(
                    totalCount2 = response.count,
                    pointRecordOut = records
                )
            }
        }
    }
}
