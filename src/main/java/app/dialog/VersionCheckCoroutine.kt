/*
 * Checks for a newer app version. The service call runs on the IO dispatcher, and failures come
 * back as error responses rather than thrown exceptions. The response then goes to the view
 * model's handle together with a success callback and an error callback. The success callback
 * stores the version info and a matching cache file in the UI state.
 */
package app.dialog

import android.util.Log
import com.blankj.utilcode.util.Utils
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.app.VersionInfo
import com.velbetia.keeper.ui.widgets.UpgradeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.UnknownHostException

class VersionCheckCoroutine(private val viewModel: UpgradeViewModel) {

   suspend fun run() {
        // Only the network call moves to IO; handle and the UI state update run in the caller's
        // context.
        val response = withContext(Dispatchers.IO) {
            SafeApiCall(
                viewModel
            ).invoke()

        }

        viewModel.handle(
            response,
            VersionUpdateConsumer(
                viewModel
            ),
            ErrorSuppressor()
        )

    }

    private class SafeApiCall(private val viewModel: UpgradeViewModel) {
        suspend operator fun invoke(): BaseResponse<VersionInfo> {
                return try {
                    viewModel.getService().getNewestVersion("安卓")
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    return BaseResponse(-1, 0, null, "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(-1, 0, null, e.message ?: "请求异常")
                }
            }
        }

    /**
     * The apk name comes from versionCode, so 42 gives keeper_42.apk in the app cache directory;
     * null info leaves apkFile null.
     */
    private class VersionUpdateConsumer(private val viewModel: UpgradeViewModel)  : suspend (VersionInfo?) -> Unit {
        override suspend fun invoke(t: VersionInfo?) {
            // versionInfo and the apk file it downloads to are replaced. The other UI state fields
            // are copied from the current state.
            viewModel.setUiState(
                viewModel.getUiState()
                    .copy(
                        versionInfo = t,
                        apkFile = t?.let { File(Utils.getApp().cacheDir, "keeper_${it.versionCode}.apk") }
                    )
            )
        }
    }

    private class ErrorSuppressor: suspend (Int, String?) -> Boolean {
        /**
         * Returns true for every code and message, ignoring both.
         */
        override suspend fun invoke(p1: Int, p2: String?): Boolean {
            return true
        }

    }

}
