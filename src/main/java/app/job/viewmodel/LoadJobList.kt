package app.job.viewmodel

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.job.PositionInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads up to 200 positions for one company in a single request and writes them into the detail
 * state.
 */
class LoadJobList(private val viewModel: JobCompanyDetailViewModel, private val companyId: Int) {
    suspend operator fun invoke() {
        // The request runs on the IO dispatcher; the state write in handleResponse happens after
        // withContext returns to the caller's context.
        val response = withContext(Dispatchers.IO) { SafeRequest(viewModel, companyId)() }
        viewModel.handleResponse(response) { PositionListUpdater(viewModel, response)(it) }
    }

    private class SafeRequest(private val viewModel: JobCompanyDetailViewModel, private val companyId: Int) {
        /**
         * Never throws: a missing host and any other Throwable are turned into a BaseResponse with
         * code -1 and a message for the user.
         */
        suspend operator fun invoke(): BaseResponse<List<PositionInfo>> = try {
            viewModel.getService().getPositionPageList(pageSize = 200, companyId = companyId)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(-1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}", e)
            BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
        }
    }

    private class PositionListUpdater(
        private val viewModel: JobCompanyDetailViewModel,
        private val response: BaseResponse<List<PositionInfo>>,
    ) {
        suspend operator fun invoke(positions: List<PositionInfo>?) {
            if (positions != null) {
                // A null list leaves the state untouched; totalCount comes from the response's
                // count, not from the list size.
                viewModel.state.value = viewModel.getState().copy(
                    positions = positions,
                    totalCount = response.count,
                )
            }
        }
    }
}
