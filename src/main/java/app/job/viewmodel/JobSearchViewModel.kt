/*
 * Runs a paged job-position search whose filters, page data and loading flags all live in one
 * Compose state value. loadPositionList drops a call while a load is running, or when the page
 * lies past the last known total. Otherwise it sets the refresh or load-more flag and requests
 * that page on the IO dispatcher with the current filters. Page 1 replaces the list and stores the
 * total count, later pages append to it, and a null body or an error only clears the flags.
 */
package app.job.viewmodel

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.job.PositionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class JobSearchViewModel : BaseViewModel() {
    /**
     * Each update assigns a new copy, so Compose readers see the whole state change at once.
     */
    internal val uiState = mutableStateOf(JobFilterParam())
    fun getUiState() = uiState.value

    fun loadPositionList(page: Int) {
        // A page load is already in flight, so this call is dropped.
        if (getUiState().isLoadMore || getUiState().isRefreshing) return
        // totalCount is the count from the last first-page reply; e.g. pageSize 10, total
        // 25: page 4 starts at 30 >= 25, so nothing more is fetched.
        if (page > 1 && ((page - 1) * getUiState().pageSize) >= getUiState().totalCount) return
        // The flags are set before launching, so a second call made meanwhile is dropped by the
        // guard above; the stored page is what the request reads.
        uiState.value = getUiState().copy(
            isLoadMore = page > 1,
            isRefreshing = page == 1,
            page = page
        )
        launch {
            val response = withContext(Dispatchers.IO) {
                // Any failure is turned into a response with code -1
                try {
                    // For jobType only the trimmed text after the first dash is sent, e.g. "A - B"
                    // becomes "B"; a value without a dash is sent whole.
                    getService().getPositionPageList(
                        pageNum = uiState.value.page,
                        pageSize = uiState.value.pageSize,
                        searchKey = getUiState().keyword,
                        jobType = getUiState().jobType?.substringAfter("-")?.trim(),
                        routeType = getUiState().routeType,
                        shipType = getUiState().shipType,
                        certLevel = getUiState().certLevel
                    )
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse<List<PositionInfo>>(-1, 0, null, "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse<List<PositionInfo>>(-1, 0, null, e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
                }
            }
            handle(response = response, onSuccess = {
                if (it != null) {
                    // Only a first page sets totalCount, which later calls use to stop paging.
                    if (page == 1) {
                        uiState.value = getUiState().copy(
                            isRefreshing = false,
                            totalCount = response.count,
                            positionList = it
                        )
                    } else {
                        // The new page is appended to a copy of the current list, and duplicates
                        // are not removed.
                        val list = getUiState().positionList.toMutableList().also { that ->
                            val positions: List<PositionInfo> = it
                            that += positions
                        }
                        uiState.value = getUiState().copy(
                            isLoadMore = false,
                            positionList = list
                        )
                    }
                } else {
                    // Null data clears both flags and leaves the list as it was.
                    uiState.value = getUiState().copy(
                        isRefreshing = false,
                        isLoadMore = false
                    )
                }
            }, onError = {_, _ ->
                uiState.value = getUiState().copy(
                    isRefreshing = false,
                    isLoadMore = false
                )
                false
            })
        }
    }

}
