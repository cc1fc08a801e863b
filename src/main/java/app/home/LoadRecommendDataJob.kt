/*
 * Loads one page of recommended items for a category and merges it into the view model's state,
 * which it reads and writes through the state property. With refresh true it fetches the next
 * page, and skips when a load is already in flight or every item is loaded. With refresh false it
 * reloads page one. Each category id maps onto one of four slots, each holding a list, a total and
 * a load state.
 */
package app.home

import android.util.Log
import app.base.handleResponse
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.common.RecommendItem
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRecommendDataJob(private val refresh: Boolean, private val category: String?, private val viewModel: HomeViewModel) : suspend () -> Unit {
    private var page = 0

    private var state: HomeViewState
        get() = viewModel.state
        set(value) {
            viewModel.state = value
        }

    override suspend fun invoke() {
        if (refresh) {
            val recommends = state.recommendsFor(category)
            // Example: 20 loaded of a total of 20 means there is no more; a null list counts as 0.
            val hasMore = (recommends?.size ?: 0) < state.totalFor(category)
            // A load state of 1 means a next-page request is already running
            if (state.loadStateFor(category) == 1) return
            // Marks the slot busy before the fetch; withResult sets it back to 0.
            state = state.withLoadState(category, if (hasMore) 1 else 0)
            if (!hasMore) return
        }

        // Example: 20 items with a page size of 10 gives page 3; an empty list gives page 1.
        page = if (refresh) {
            (state.recommendsFor(category)?.size ?: 0) / state.pageSize + 1
        } else 1

        // The network call runs off the main thread, on the IO dispatcher.
        val response = withContext(Dispatchers.IO) {
            fetchRecommend(page)
        }

        viewModel.handleResponse(response) {
            // Page one replaces the list; a null payload gives an empty list.
            val result = if (page == 1) {
                it?.let { SnapshotStateList<RecommendItem>().apply { addAll(it) } } ?: SnapshotStateList()
            } else {
                // Later pages are appended in place to the stored list; with no stored list the
                // result is empty.
                it?.let {
                    val recommends = state.recommendsFor(category)
                    recommends?.addAll(SnapshotStateList<RecommendItem>().apply { addAll(it) })
                    recommends
                } ?: SnapshotStateList()
            }
            state = state.withResult(category, result, response.count)
        }
        // Cleared after handleResponse, whatever the response was.
        state = state.copy(isRefreshing = false)

    }

    /**
     * Ids 2, 7 and 8 pick slots 1 to 3; null or any other id picks slot 0.
     */
    private fun HomeViewState.recommendsFor(c: String?): SnapshotStateList<RecommendItem>? = when (c) {
        "2" -> recommends1
        "7" -> recommends2
        "8" -> recommends3
        else -> recommends0
    }

    private fun HomeViewState.totalFor(c: String?): Int = when (c) {
        "2" -> totalCount1
        "7" -> totalCount2
        "8" -> totalCount3
        else -> totalCount0
    }

    private fun HomeViewState.loadStateFor(c: String?): Int = when (c) {
        "2" -> loadState1
        "7" -> loadState2
        "8" -> loadState3
        else -> loadState0
    }

    private fun HomeViewState.withLoadState(c: String?, v: Int) = when (c) {
        "2" -> copy(loadState1 = v)
        "7" -> copy(loadState2 = v)
        "8" -> copy(loadState3 = v)
        else -> copy(loadState0 = v)
    }

    private fun HomeViewState.withResult(c: String?, list: SnapshotStateList<RecommendItem>, total: Int) = when (c) {
        "2" -> copy(recommends1 = list, totalCount1 = total, loadState1 = 0)
        "7" -> copy(recommends2 = list, totalCount2 = total, loadState2 = 0)
        "8" -> copy(recommends3 = list, totalCount3 = total, loadState3 = 0)
        else -> copy(recommends0 = list, totalCount0 = total, loadState0 = 0)
    }

    // The default list (no category, or the empty id of the first tab) asks for recommended items
    // of every group; a category asks for its own group.
    private suspend fun fetchRecommend(page: Int): BaseResponse<List<RecommendItem>> = try {
        viewModel.getService().getHomeNewsPage(
            page, viewModel.state.pageSize, category ?: "",
            if (category.isNullOrEmpty()) true else null,
        )
    } catch (e: UnknownHostException) {
        // Failures come back as a response with code -1 and a message instead of being thrown.
        Log.e("BaseRepository", "e: ${e.message}")
        BaseResponse(-1, msg = "当前网络不可用")
    } catch (e: Throwable) {
        Log.e("BaseRepository", "e: ${e.message}")
        BaseResponse(-1, msg = e.message ?: "请求异常")
    }

}
