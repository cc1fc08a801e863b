package app.job.viewmodel

import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

internal class CompanyFollowRequest(
    private val viewModel: JobCompanyDetailViewModel,
    private val companyId: Int
) {
    suspend operator fun invoke() {
        // Request failures are turned into an error response instead of being thrown
        val response = withContext(Dispatchers.IO) {
            try {
                // Both catch branches build a response with code -1 and null data, so handle
                // always receives a response.
                viewModel.getService().addFollow(companyId)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
        // No onError is passed here, so error handling is left to handle's default.
        viewModel.handle(
            response = response,
            onSuccess = {
                viewModel.refreshCompanyFollow()
                viewModel.send(ViewEvent.ShowToast("关注成功"))
            }
        )
    }
}
