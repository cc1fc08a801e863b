package app.job.viewmodel

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompanyDetailLoader(
    private val vm: JobCompanyDetailViewModel,
    private val id: Int
) {
    fun load() = vm.launch {
        // Runs the request on the IO dispatcher; failures become an error response
        suspend fun <T> runRequest(block: suspend () -> BaseResponse<T>): BaseResponse<T> {
            return withContext(Dispatchers.IO) {
                try {
                    block.invoke()
                } catch (ce: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${ce.message}")
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                } catch (t: Throwable) {
                    Log.e("BaseRepository", "e: ${t.message}", t)
                    BaseResponse(code = -1, data = null, msg = t.message ?: "请求异常")
                }
            }
        }

        vm.handle(
            runRequest(
                block = { vm.getService().getShipCompanyDetail(id) }
            ),
            success = {
                if (it != null)
                    vm.state.value = vm.getState().copy(companyInfo = it)
                vm.getState().companyInfo?.let { info ->
                    vm.launch { LoadJobList(info.id, vm)() }
                }
            },
            fit = { _, _ -> false }
        )

        // Runs after the detail request has finished and been handled, whether it succeeded or
        // not.
        vm.refreshCompanyFollow()
    }
}
