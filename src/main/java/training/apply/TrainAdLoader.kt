/*
 * Fetches the detail-page banners on the IO dispatcher and hands the result to the view model's
 * handleResponse. Any thrown error becomes a failed response with code -1 and null data, so the
 * coroutine never sees the exception. On success, the banner info is copied into state.trainAd.
 */
package training.apply

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrainAdLoader(private val viewModel: ApplyDetailViewModel) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().getDetailPageBanners()
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
            }
        }
        viewModel.handleResponse(response) { bannerInfo ->
            viewModel.state = viewModel.state.copy(trainAd = bannerInfo)
        }
    }
}
