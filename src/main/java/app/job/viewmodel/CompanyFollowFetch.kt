package app.job.viewmodel

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.company.CompanyFollow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

internal class CompanyFollowFetch(
    private val companyId: Int,
    private val viewModel: JobCompanyDetailViewModel
) {
    /**
     * The request runs on the IO dispatcher; any exception becomes a code -1 response, so
     * handleResponse always receives a value and the follow state is only replaced on success.
     */
    suspend fun fetch() {
        viewModel.handleResponse(
            withContext(Dispatchers.IO) {
                // Any failure is turned into a response with code -1
                try {
                    viewModel.getService().getCompanyFollow(companyId)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse<CompanyFollow>(-1, 0, null, "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse<CompanyFollow>(-1, 0, null, e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
                }
            }
        ) { follow ->
            viewModel.state.value = viewModel.state.value.copy(follow = follow)
        }
    }
}
