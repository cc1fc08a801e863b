/*
 * Loads job positions page by page into a Compose-observed JobSearchState that holds the filters,
 * loading flags, total and accumulated list. loadPositionList guards the call, marks loading,
 * fetches on the IO dispatcher with the filters read from state, and passes the result to
 * handleResponse, whose callbacks replace or extend the list and clear the flags.
 */
package com.velbetia.keeper.ui.pages.job.vm

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.job.PositionInfo
import pa.JobSearchState
import v9.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class JobSearchViewModel : BaseViewModel() {
    private val state = mutableStateOf(JobSearchState())

    val getState: JobSearchState
        get() = state.value

    fun loadPositionList(p: Int) {
        // A load already in flight blocks any new one, whether it asks for the first page or a
        // later one.
        if (getState.isLoadingMore || getState.isLoading) return
        // Stop once every page up to the total count has been loaded
        if (p > 1) {
            // With pageSize 10 and total 25, page 3 proceeds (20 < 25) but page 4 returns (30 >=
            // 25).
            if ((p - 1) * getState.pageSize >= getState.total) return
        }
        // The page is stored first because the request below reads it back from state.
        state.value = getState.copy(isLoading = p == 1, isLoadingMore = p > 1, page = p)
        launch {
            val res: BaseResponse<List<PositionInfo>> = withContext(Dispatchers.IO) {
                try {
                    // Only the text before the first dash is sent, trimmed; a query without a dash
                    // is sent whole.
                    apiService().getPositionList(
                        getState.page,
                        getState.pageSize,
                        getState.categoryId,
                        getState.searchContent?.substringBefore("-")?.trim(),
                        getState.salaryMin,
                        getState.salaryMax,
                        getState.comClassify
                    )
                } catch (e: UnknownHostException) {
                    // Both catch branches turn the failure into a code -1 response, so
                    // handleResponse always runs.
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
                }
            }
            handleResponse(
                res,
                {
                    // A success with null data clears both loading flags, so later loads can still
                    // run.
                    if (it != null) {
                        // Only the first page sets total from res.count; later pages append to the
                        // list and keep the total.
                        val nextState = if (p == 1) {
                            getState.copy(isLoading = false, total = res.count, positionList = it)
                        } else {
                            getState.copy(isLoadingMore = false, positionList = getState.positionList + it)
                        }
                        state.value = nextState
                    } else {
                        state.value = getState.copy(isLoading = false, isLoadingMore = false)
                    }
                },
                { code, msg ->
                    state.value = getState.copy(isLoading = false, isLoadingMore = false)
                    false
                }
            )
        }
    }

}
