package app.job.viewmodel

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.company.CompanyInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uses the same code -1 fallback as the other loaders, so no request failure is thrown out of
 * here.
 */
internal suspend fun JobPostDetailViewModel.companyDetailLoader2(companyId: Int) {
    // Request failures become an error response instead of being thrown
    val response = withContext(Dispatchers.IO) {
        try {
            getService().getShipCompanyDetail(companyId)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse<CompanyInfo>(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse<CompanyInfo>(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
        }
    }
    handleResponse(response) {
        // A null payload is skipped here, so companyInfo set by an earlier load is kept rather
        // than cleared.
        it?.let { state ->
            uiState.value = uiState.value.copy(
                companyInfo = state
            )
        }
    }
}
