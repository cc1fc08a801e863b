/*
 * Fetches the card kinds for a VIP view model on the IO dispatcher and stores the result in its
 * state. Any exception becomes a BaseResponse with code -1 and a message, so handleResponse always
 * receives a response.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import api.service.VipApi
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

internal suspend fun VipViewModel.getCardKindsCoroutine(cardKindId: Int) {
    val response = withContext(Dispatchers.IO) {
        // Request failures are turned into a failed response instead of being thrown.
        try {
            getService().getCardKinds(cardKindId)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
    // The response data arrives as cards, and only that field is replaced in a copy of the state.
    handleResponse(response) { cards -> state = state.copy(cards = cards) }
}
