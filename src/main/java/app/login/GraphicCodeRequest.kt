/*
 * Fetches the device's graphic verification code and stores it as the login state's image, but
 * only if the stored consent flag is set. The service call runs on the IO dispatcher. The view
 * model's handle receives the result and, on success, writes the image.
 */
package app.login

import android.util.Log
import app.datastore.DataStoreUtils
import app.util.AppLogger
import app.session.UserSession
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

/**
 * 获取图形验证码
 */
class GraphicCodeRequest(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        val profile = UserSession.currentProfile
        // The gate reads the stored consent; without it (never given or withdrawn), no request is
        // made and the image stays unchanged.
        val hasAgreed = DataStoreUtils.readBoolean("is_agree")
        if (!hasAgreed) {
            AppLogger.log(viewModel.TAG, "getGraphicCode not agree !!!")
            return
        }

        AppLogger.log(viewModel.TAG, "getGraphicCode agree !!!")

        // Thrown errors become a code -1 response, so handle always gets a result: an unknown host
        // gets a fixed offline message, and anything else gets its own message or a generic one.
        val result = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().getGraphicCodeForDevice()
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse<String>(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse<String>(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
        // A null payload is stored as an empty string. The error handler changes nothing and
        // returns false.
        viewModel.handle(
            result,
            onSuccess = { data ->
                viewModel.uiState.value = viewModel.getUiState().copy(graphicCodeImage = data ?: "")
            },
            onError = { _, _ -> false }
        )
    }
}
