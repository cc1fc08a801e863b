/*
 * Loads messages page by page into MessageState held in Compose state. loadMessageList skips
 * overlapping or past-the-end requests, stores the page and loading flag, then fetches on the IO
 * dispatcher. fetchMessages catches anything thrown and returns a code -1 response instead.
 */
package com.velbetia.keeper.ui.pages.mine.vm

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.MessageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mine.MessageState
import java.net.UnknownHostException

class MessageViewModel : BaseViewModel() {
    val state = mutableStateOf(MessageState())

    val messageState: MessageState  // Getter
        get() = state.value

    fun loadMessageList(page: Int) {
        if (messageState.isRefreshing || messageState.isLoading) return

        // 检查是否还有更多数据（非首次加载时）
        if (page > 1 && (page - 1) * messageState.pageSize >= messageState.total) return

        // The page must be stored here because fetchMessages reads the page from state, not from
        // the argument.
        state.value = messageState.copy(isLoading = true, page = page)  // 标记为加载中

        launch {
            val response = withContext(Dispatchers.IO) { fetchMessages() }

            handleResponse(response) {
                // Page 1 replaces the list and later pages append; null data counts as an empty page.
                val pageItems = it ?: emptyList()
                state.value = messageState.copy(
                    messageList = (if (page > 1) messageState.messageList + pageItems else pageItems).toMutableStateList()
                )
            }

            // messageState is read again here, so the list written in the block above is kept;
            // total is taken from the response's count.
            state.value = messageState.copy(isLoading = false, total = response.count)
        }
    }

    private suspend fun fetchMessages(): BaseResponse<List<MessageBean>> {
        return try {
            api.getMessageList(messageState.page, messageState.pageSize)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
}
