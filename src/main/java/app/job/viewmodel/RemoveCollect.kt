/*
 * Asks the service to remove a collected position on the IO dispatcher. An unknown host becomes a
 * network-unavailable response and any other throwable becomes its message, both with code -1. The
 * block handed to handleResponse shows a success toast and then drops the position from local
 * state, so nothing is reloaded.
 */
package app.job.viewmodel

import android.util.Log
import app.base.ViewEvent
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.removeCollect(
    viewModel: JobListViewModel,
    positionId: Int
) {
    val response = withContext(Dispatchers.IO) {
        try {
            viewModel.getService().removeCollect(positionId)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}", e)
            BaseResponse(code = -1, msg = e.message ?: "请求异常")
        }
    }
    // 处理响应
    viewModel.handleResponse(response) {
        viewModel.send(ViewEvent.ShowToast("删除成功"))
        // Filters by id on the current state, so every entry with that id is removed;
        // myCollectParam and its total count are left as they were.
        viewModel.uiState.value = viewModel.uiState.value.let { current ->
            current.copy(myCollectList = current.myCollectList.filterNot { it.id == positionId })
        }
    }
}
