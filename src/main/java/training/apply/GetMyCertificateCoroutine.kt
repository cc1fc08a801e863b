/*
 * Loads the certificate list for a MyCertViewModel and writes it into the model's uiState. load
 * first sets the refreshing flag from loading, then fetches on Dispatchers.IO, turning exceptions
 * into responses with code -1, and passes the result to viewModel.handle with a success callback
 * and a failure callback.
 */
package training.apply

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.cert.MyCertInfo
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMyCertificateCoroutine(
    private val viewModel: MyCertViewModel,
    private val loading: Boolean
) {
    suspend fun load() {
        // Carries over the current certInfos so the shown list stays in place while the refresh
        // runs.
        viewModel.uiState.value = MyCertViewState(isRefreshing = loading, certInfos = viewModel.uiState.value.certInfos)
        // Runs the request on IO; failures become an error response instead of throwing
        val response: BaseResponse<List<MyCertInfo>> = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().getMyCertificates(1, 100)
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                // This catch comes before the Throwable catch, so an unknown host gets its own
                // fixed message.
                BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
            }
        }
        viewModel.handle(
            response,
            {
                // On success the new list replaces the old one and refreshing ends.
                viewModel.uiState.value = MyCertViewState(isRefreshing = false, certInfos = it)
            },
            { code, msg ->
                viewModel.uiState.value = MyCertViewState(isRefreshing = false, certInfos = viewModel.uiState.value.certInfos)
                false
            }
        )
    }
}
