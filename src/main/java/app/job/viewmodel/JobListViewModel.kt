package app.job.viewmodel

import app.base.handleResponse
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import java.net.UnknownHostException
import kotlinx.coroutines.withContext

class JobListViewModel : BaseViewModel() {
    /**
     * Each list keeps its own paging param, so a busy deliver load never blocks a follow or
     * collect load.
     */
    private val uiState = mutableStateOf(JobListViewState())

    init {
        // Starts all three lists at page 1 on creation; each call sets its own refreshing flag.
        loadMyDeliver(1)
        loadMyCollectList()
        loadMyOrderList()
    }

    fun getUiState(): JobListViewState = uiState.value

    //我的投递列表
    fun loadMyDeliver(pageNum: Int) {
        // A load already in flight for this list drops the new request rather than queueing it.
        if (uiState.value.myDeliverParam.isLoadMore) {
            return
        }

        if (uiState.value.myDeliverParam.isRefreshing) {
            return
        }

        // Stops once earlier pages cover totalCount: with pageSize 20 and totalCount 40, page 3
        // asks (3-1)*20=40 >= 40 and returns.
        if (pageNum > 1 && ((pageNum - 1) * uiState.value.myDeliverParam.pageSize) >= uiState.value.myDeliverParam.totalCount) { //加载全部数据
            return
        }

        val param = uiState.value.myDeliverParam.copy(
            isRefreshing = pageNum == 1, isLoadMore = pageNum > 1, pageNum = pageNum
        )
        // Flags are published before launching, so a second call made at once is rejected by the
        // checks above.
        uiState.value = uiState.value.copy(myDeliverParam = param)
        launch {
            // Network failures become a code -1 response, so the flag reset below still runs
            // instead of the coroutine ending early.
            val response = withContext(Dispatchers.IO) {
                try {
                    repository.getMyDeliverList(param.pageNum, param.pageSize)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }

            handleResponse(response) {
                // Page 1 replaces the list; later pages append onto a copy so the state holds a
                // new list object.
                it?.let { list ->
                    if (pageNum == 1) {
                        uiState.value = uiState.value.copy(myDeliverList = list)
                    } else {
                        val data = ArrayList(uiState.value.myDeliverList)
                        data.addAll(list)
                        uiState.value = uiState.value.copy(myDeliverList = data)
                    }
                }
            }

            // Runs even on failure, clearing both flags; totalCount takes response.count, which
            // then bounds the next page check.
            uiState.value = uiState.value.copy(
                myDeliverParam = param.copy(
                    isRefreshing = false, isLoadMore = false, totalCount = response.count
                )
            )
        }
    }

    //我的关注列表
    fun loadMyOrderList() {
        if (uiState.value.myFollowParam.isLoadMore) {
            return
        }

        if (uiState.value.myFollowParam.isRefreshing) {
            return
        }

        // Always page 1, so the append branch below is never reached.
        val pageNum = 1
        val param = uiState.value.myFollowParam.copy(isRefreshing = true, isLoadMore = false, pageNum = pageNum)

        uiState.value = uiState.value.copy(myFollowParam = param)
        launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    repository.getMyFollowList(param.pageNum, param.pageSize)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }

            handleResponse(response) {
                it?.let { list ->
                    if (pageNum == 1) {
                        uiState.value = uiState.value.copy(myFollowList = list)
                    } else {
                        val data = ArrayList(uiState.value.myFollowList)
                        data.addAll(list)
                        uiState.value = uiState.value.copy(myFollowList = data)
                    }
                }
            }

            uiState.value = uiState.value.copy(
                myFollowParam = param.copy(
                    isRefreshing = false, isLoadMore = false, totalCount = response.count
                )
            )
        }
    }

    //我的收藏列表
    fun loadMyCollectList() {
        if (uiState.value.myCollectParam.isLoadMore) {
            return
        }

        if (uiState.value.myCollectParam.isRefreshing) {
            return
        }

        // Always page 1, so only the replace branch below runs.
        val pageNum = 1
        val param = uiState.value.myCollectParam.copy(
            isRefreshing = true, isLoadMore = false, pageNum = pageNum
        )
        uiState.value = uiState.value.copy(myCollectParam = param)
        launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    repository.getMyCollectList(param.pageNum, param.pageSize)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }

            handleResponse(response) {
                it?.let { list ->
                    if (pageNum == 1) {
                        uiState.value = uiState.value.copy(myCollectList = list)
                    } else {
                        val data = ArrayList(uiState.value.myCollectList)
                        data.addAll(list)
                        uiState.value = uiState.value.copy(myCollectList = data)
                    }
                }
            }

            uiState.value = uiState.value.copy(
                myCollectParam = param.copy(
                    isRefreshing = false, isLoadMore = false, totalCount = response.count
                )
            )
        }
    }
}
