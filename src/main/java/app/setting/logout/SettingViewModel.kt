/*
 * Backs the settings screen: onEvent receives user events and reports results by replacing the
 * immutable SettingViewState held in a Compose state. Each destructive action has an Ask event
 * that only sets showConfirm and a confirmType code (1 logout, 2 delete account, 3 clear cache, 4
 * withdraw consent), and a separate event performs the action. The cache size is measured once at
 * construction from Coil's disk cache plus the log files. Network work runs in launch, and the
 * logout request moves to the IO dispatcher.
 */
package app.setting.logout

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.base.ViewEvent
import app.context.ContextHolder
import app.datastore.DataStoreUtils
import app.session.UserSession
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppLogger
import coil.Coil
import coil.disk.DiskCache

class SettingViewModel : BaseViewModel() {

    val pageState = mutableStateOf(SettingViewState())
    /**
     * Coil's disk cache for the application's image loader; when it is null its size counts as
     * zero and clearing skips it.
     */
    val cache: DiskCache? = Coil.imageLoader(Utils.getApp()).diskCache

    var viewState: SettingViewState
        get() = pageState.value
        set(value) {
            pageState.value = value
        }

    init {
        // Sums the byte lengths of every file under the external Logs directory, recursively; a
        // cleared context or a missing directory yields 0.
        val logCacheSize = ContextHolder.context.get()?.getExternalFilesDir("Logs")?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
        val imgCacheSize = cache?.size ?: 0L
        val size = formatSize((imgCacheSize + logCacheSize).toDouble())
        pageState.value = pageState.value.copy(cacheSize = formatSize((imgCacheSize + logCacheSize).toDouble()))
        AppLogger.log(TAG, "imgCacheSize = $imgCacheSize, logCacheSize: $logCacheSize, total: $size")

    }

    fun onEvent(event: SettingViewEvent) {
        when (event) {

            is SettingViewEvent.DismissConfirm -> {
                pageState.value = pageState.value.copy(showConfirm = false, confirmType = null)
            }

            /**
             * 退出登录
             */
            is SettingViewEvent.Logout -> {
                launch({
                    // Any failure of the request, including an unknown host, becomes a code -1
                    // response with a message, so handle always receives a response.
                    val response = withContext(Dispatchers.IO) {
                        try {
                            getService().logout()
                        } catch (e: UnknownHostException) {
                            Log.e("BaseRepository", "e: " + e.message)
                            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                        } catch (e: Throwable) {
                            Log.e("BaseRepository", "e: " + e.message)
                            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                        }
                    }
                    handle(
                        response,
                        {
                            UserSession.logout()
                            send(ViewEvent.RetryEvent)
                        },
                        { _, _ -> false }
                    )
                })
            }

            /**
             * 清除缓存
             */
            is SettingViewEvent.ClearCache -> {
                cache?.clear()
                // Deletes each log file that LogUtils reports and ignores the delete results.
                LogUtils.getLogFiles().map {
                    it.delete()
                }
                // The new size is taken from the image disk cache alone.
                pageState.value = pageState.value.copy(cacheSize = formatSize((cache?.size ?: 0L).toDouble()))

            }

            is SettingViewEvent.AskClearCache -> {
                pageState.value = pageState.value.copy(showConfirm = true, confirmType = 3)
            }

            is SettingViewEvent.DeleteAccount -> {
                launch { deleteSelfCoroutine() }
            }

            is SettingViewEvent.AskDeleteAccount -> {
                pageState.value = pageState.value.copy(showConfirm = true, confirmType = 2)
            }

            is SettingViewEvent.AskLogout -> {
                pageState.value = pageState.value.copy(showConfirm = true, confirmType = 1)
            }

            is SettingViewEvent.AskWithdrawConsent -> {
                pageState.value = pageState.value.copy(showConfirm = true, confirmType = 4)
            }

            /**
             * 撤回同意隐私政策并退出应用
             */
            is SettingViewEvent.WithdrawConsent -> {
                // The consent flag is saved and the session cleared before exitApp, which is
                // called last.
                DataStoreUtils.saveData(false, "is_agree")
                UserSession.logout()
                send(ViewEvent.RetryEvent)
                AppUtils.exitApp()
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Uses the largest binary unit the value reaches: 2048 gives "2 kB", 1572864 gives "1.5
         * MB", and 512 stays unscaled as "512.0 bytes" because the Double is printed directly.
         */
        fun formatSize(bytes: Double): String {
            return when {
                bytes >= 1 shl 30 -> {
                    String.format("%.1f GB", bytes / (1 shl 30))
                }
                bytes >= 1 shl 20 -> {
                    String.format("%.1f MB", bytes / (1 shl 20))
                }
                bytes >= 1 shl 10 -> {
                    String.format("%.0f kB", bytes / (1 shl 10))
                }
                else -> "$bytes bytes"
            }
        }
    }
}
