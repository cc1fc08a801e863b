/*
 * Decides when the splash can finish. Without a session it is ready at once. Otherwise it fetches
 * the profile off the main thread, stores or clears the profile in the session holder, and marks
 * the state ready.
 */
package com.velbetia.keeper.ui.pages

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.user.ProfileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ProfileApi
import session.SessionHolder
import uistate.SplashUiState
import java.net.UnknownHostException

class SplashViewModel : BaseViewModel() {
    val state = mutableStateOf(SplashUiState(isReady = false))

    init {
        launch {
            if (SessionHolder.currentSession() == null) {
                state.value = SplashUiState(isReady = true)
                // Returning early means no profile request is made when nobody is logged in.
                return@launch
            }
            // 在 IO 线程请求，异常时转换为错误响应
            val response: BaseResponse<ProfileInfo> = withContext(Dispatchers.IO) {
                try {
                    api<ProfileApi>().getProfile()
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(-1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}", e)
                    BaseResponse(-1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
                }
            }
            handleResponse(
                response,
                onSuccess = { profile ->
                    SessionHolder.setProfile(profile)
                    state.value = SplashUiState(isReady = true)
                },
                onBusinessError = { _, _ ->
                    SessionHolder.setProfile(null)
                    state.value = SplashUiState(isReady = true)
                    true
                }
            )
        }
    }
}
