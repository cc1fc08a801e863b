/*
 * Decides when the splash screen may finish by checking saved authentication and, if present,
 * fetching the user profile on the IO dispatcher. Request failures become an error response
 * instead of being thrown. The success callback stores the fetched profile in UserSession and the
 * error callback stores null; both mark the state complete. The work starts in init, so it runs
 * once per view model instance.
 */
package app.screens

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.session.UserSession
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.user.ProfileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class SplashViewModel : BaseViewModel() {

    val state = mutableStateOf(SplashViewState())

    init {
        launch {
            // 检查本地是否已保存认证信息
            val info = UserSession.loadAuthInfo()
            // With no saved authentication there is nothing to verify, so the splash completes at
            // once with no network call.
            if (info == null) {
                state.value = state.value.copy(complete = true)
                return@launch
            }
            handle(withContext(Dispatchers.IO) {
                // 请求出错时返回错误响应，不抛出异常
                try {
                    // The UnknownHostException catch must stay before Throwable, or the
                    // network-unavailable message would never be chosen.
                    getService().getProfile()
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse<ProfileInfo>(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse<ProfileInfo>(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }, { profile ->
                UserSession.saveUserProfile(profile)
                state.value = state.value.copy(complete = true)
            }, { _, _ ->
                UserSession.saveUserProfile(null)
                // The splash completes after a failure as well, once the stored profile has been
                // cleared.
                state.value = state.value.copy(complete = true)
                true
            })
        }
    }

}
