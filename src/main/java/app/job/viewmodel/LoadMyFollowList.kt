package app.job.viewmodel

import android.util.Log
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of followed companies. The stored list is replaced when pageNum is 1 and appended
 * to for any other page.
 */
private suspend fun CoroutineScope.loadMyFollowList(
    viewModel: JobListViewModel,
    pageParam: PageParam,
    pageNum: Int
) {
    // Any failure of the call is turned into a BaseResponse with code -1, so handleResponse always
    // runs and the refresh flags are always cleared below.
    val response = withContext(Dispatchers.IO) {
        try {
            viewModel.getService().getMyFollowList(pageParam.pageNum, pageParam.pageSize)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}", e)
            BaseResponse(code = -1, msg = e.message ?: "请求异常")
        }
    }
    // 处理响应
    handleResponse(viewModel, response) { l ->
        l?.let {
            // Appending copies the current list, so the old state is never mutated.
            val totalList = if (pageNum == 1) it else ArrayList(viewModel.uiState.value.myFollowList).apply { addAll(it) }
            viewModel.uiState.value = viewModel.uiState.value.copy(myFollowList = totalList)
        }
    }
    // Runs even when the request failed, so refresh and load-more spinners stop, and totalCount
    // takes the count of the error response too.
    viewModel.uiState.value = viewModel.uiState.value.copy(
        myFollowParam = pageParam.copy(
            isRefreshing = false,
            isLoadMore = false,
            totalCount = response.count
        )
    )
}
