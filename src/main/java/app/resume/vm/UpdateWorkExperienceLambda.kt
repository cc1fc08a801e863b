/*
 * Sends the work experience form to the save endpoint on the IO dispatcher and turns any thrown
 * error into a code -1 `BaseResponse`. The request therefore never throws to the caller, and
 * `handleResponse` judges the outcome. On success, it toasts, starts a fresh `LoadWorkExperience`,
 * emits `ResumeChangedEvent` and then calls `onSuccess`, in that order.
 */
package app.resume.vm

import app.base.handleResponse
import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWorkExperienceLambda(
    private val viewModel: ResumeViewModel,
    private val request: WorkExperienceForm,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Request failures are turned into an error response instead of being thrown
            try {
                viewModel.getService().saveWorkExperience(
                    id = request.id,
                    endDate = request.endDate,
                    jobType = request.jobType,
                    companyName = request.companyName,
                    startDate = request.startDate,
                    mainPower = request.mainPower,
                    shipName = request.shipName,
                    shipType = request.shipType,
                    shipTonnage = request.shipTonnage
                )
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: " + e.message)
                // If the exception has no message, the generic fallback text is shown instead.
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }.also {
            viewModel.handleResponse(it) {
                viewModel.send(ViewEvent.ShowToast("保存成功"))
                // The list is reloaded from the server rather than patched locally, so it reflects
                // what was saved.
                viewModel.launch { LoadWorkExperience(viewModel)() }
                viewModel.send(ViewEvent.ResumeChangedEvent)
                onSuccess()
            }
        }
    }
}
