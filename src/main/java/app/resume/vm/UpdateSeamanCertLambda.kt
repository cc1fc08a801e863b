/*
 * Saves a seaman certificate form on the IO dispatcher. Any thrown error is turned into a
 * `BaseResponse` with code -1, so `handleResponse` always receives a response. The block passed to
 * `handleResponse` shows a toast, relaunches `LoadSeamanCert`, emits `ResumeChangedEvent` and
 * finally runs the caller's `onSuccess`.
 */
package app.resume.vm

import app.base.handleResponse
import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateSeamanCertLambda(
    private val viewModel: ResumeViewModel,
    private val request: SeamanCertForm,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Request failures are turned into an error response instead of being thrown
            try {
                viewModel.getService().saveSeamanCert(
                    id = request.id,
                    certName = if (request.certName == "其他"){
                        request.otherCertName}else{
                        request.certName
                    },
                    dueDate = request.dueDate,
                    issueDate = request.issueDate,
                    certNo = request.certNo
                )
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: " + e.message)
                // The fixed text is used when the exception has no message.
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }.also {
            viewModel.handleResponse(it) {
                viewModel.send(ViewEvent.ShowToast("保存成功"))
                // The reload runs as a separate coroutine, so `onSuccess` does not wait for the
                // list to refresh.
                viewModel.launch { LoadSeamanCert(viewModel)() }
                viewModel.send(ViewEvent.ResumeChangedEvent)
                onSuccess()
            }
        }
    }
}
