/*
 * Resets one curriculum's record on the server, then shows a toast and refetches the curriculum
 * detail. run performs the request on the IO dispatcher through ResetRecordSafeCall, which reports
 * failures as a code -1 response instead of throwing. It then passes the response to
 * handleResponse with ResetRecordSuccess as the callback.
 */
package app.exam.question

import app.base.handleResponse
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ResetRecordSuspend(
    private val curriculumId: Int,
    private val model: StateViewModel,
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            ResetRecordSafeCall(curriculumId, model)()
        }
        // The success callback ignores the response payload, so only the reset itself matters.
        this.model.handleResponse(response) { ResetRecordSuccess(curriculumId, model)(it) }
    }

    private class ResetRecordSafeCall(
        private val curriculumId: Int,
        private val model: StateViewModel
    ) {
        // Request failures are turned into a failed response instead of being thrown
        suspend operator fun invoke(): BaseResponse<out Any?> =
            try {
                // The response is typed as BaseResponse<out Any?> because no payload is read from
                // it.
                this.model.getService().resetCurriculumRecord(this.curriculumId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                // A host lookup failure gets a fixed message; any other error keeps its own
                // message or falls back to a generic one.
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
    }

    private class ResetRecordSuccess(
        private val curriculumId: Int,
        private val model: StateViewModel
    ) {
        suspend operator fun invoke(data: Any?) {
            with(this.model) {
                // The toast is sent before the refetch is launched.
                send(ViewEvent.ShowToast("重置成功！"))
                // Launching in viewModelScope lets run finish without waiting for the detail
                // refetch; that fetch lives as long as the view model.
                viewModelScope.launch {
                    // this@with is the model, passed so the fetch can update the same state.
                    CurriculumDetailFetch(this@ResetRecordSuccess.curriculumId, this@with).fetch()
                }
            }
        }
    }
}
