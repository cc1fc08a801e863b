/*
 * Loads a paged message list into Compose state, replacing the list for page 1 and appending later
 * pages to it. loadMessageList returns early while a load is running or when the earlier pages
 * already cover totalCount. It then sets isRefreshing and stores pageNum before launching the
 * request on IO, where exceptions become code -1 responses. Whatever the outcome, it clears
 * isRefreshing and takes totalCount from the response.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.msg.MsgInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModel : BaseViewModel() {
    val state = mutableStateOf(MessageViewState())
    fun getState(): MessageViewState {
        return state.value
    }

    fun loadMessageList(pageNum: Int) {
        // isRefreshing is set before launch, so a second call made before the first finishes
        // returns here.
        if (getState().isLoadMore || getState().isRefreshing) {
            return
        }
        // No further pages once everything has been loaded
        if (pageNum > 1 && (pageNum - 1) * getState().pageSize >= getState().totalCount) {
            return
        }
        // pageNum is stored first because the request reads it back from state.
        state.value = getState().copy(isRefreshing = true, pageNum = pageNum)
        launch {
            val res: BaseResponse<List<MsgInfo>> = withContext(Dispatchers.IO) {
                try {
                    getService().getMessagePage(getState().pageNum, getState().pageSize)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}", e)
                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }

            handleResponse(res, onSuccess = {

                val page = it ?: emptyList()
                state.value = getState().copy(msgList = (if (pageNum > 1) getState().msgList + page else page).toMutableStateList()
                )
            })
            // This runs on success and failure alike, so totalCount is always overwritten with
            // res.count.
            state.value = getState().copy(
                isRefreshing = false,
                totalCount = res.count
            )
        }
    }
}
