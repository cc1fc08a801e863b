/*
 * Deletes one work experience entry by id through the view model's service on the IO dispatcher
 * and passes the response to handleResponse. Its block shows a toast, reloads the entries via
 * LoadWorkExperience and signals a resume change.
 */
package app.resume.vm

import android.util.Log
import app.base.ViewEvent
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class DeleteWorkExperience(
    private val id: Int,
    private val vm: ResumeViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Request failures are turned into an error response instead of being thrown
        val resp = withContext(Dispatchers.IO) {
            try {
                vm.getService().deleteWorkExperience(id)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
        vm.handleResponse(resp) {
            vm.send(ViewEvent.ShowToast("删除成功"))
            // The reload goes through vm.launch and is not awaited here.
            vm.launch { LoadWorkExperience(vm)() }
            vm.send(ViewEvent.ResumeChangedEvent)
        }
    }
}
