/*
 * Fetches the job intention through the view model's service on the IO dispatcher and passes the
 * response to handleResponse. The block given there writes the result into the view model's state.
 */
package app.resume.vm

import android.util.Log
import app.base.handleResponse
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.user.JobIntention
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class LoadJobIntention(
    private val vm: ResumeViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Request failures are turned into an error response instead of being thrown
        val resp = withContext(Dispatchers.IO) {
            try {
                vm.getService().getJobIntention()
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
        // Only jobIntention changes in a copy of the current state, so the other fields keep their
        // values; a null rsp sets jobIntention to null.
        vm.handleResponse(resp) { rsp: JobIntention? ->
            vm.state.value = vm.state.value.copy(
                jobIntention = rsp
            )
        }
    }
}
