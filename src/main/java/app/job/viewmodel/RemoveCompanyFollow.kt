package app.job.viewmodel

import app.base.handleResponse
import android.util.Log
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unfollows the company, then reloads its follow status and shows a toast.
 */
class RemoveCompanyFollow(private val viewModel: JobCompanyDetailViewModel, private val companyId: Int) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) { RemoveFollowRequest(viewModel, companyId)() }
        viewModel.handleResponse(response) { RemoveFollowUpdater(viewModel)(it) }
    }

    private class RemoveFollowRequest(private val viewModel: JobCompanyDetailViewModel, private val companyId: Int) {
        /**
         * Every failure becomes a code -1 response, so the caller always receives a response and
         * never an exception.
         */
        suspend operator fun invoke(): BaseResponse<Any> = try {
            viewModel.getService().removeFollow(companyId)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(-1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}", e)
            BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
        }
    }

    private class RemoveFollowUpdater(private val viewModel: JobCompanyDetailViewModel) {
        /**
         * The response data is ignored; success alone triggers the follow refresh and the toast.
         */
        suspend operator fun invoke(data: Any?) {
            viewModel.refreshCompanyFollow(viewModel)
            viewModel.send(ViewEvent.ShowToast("已取消关注"))
        }
    }
}
