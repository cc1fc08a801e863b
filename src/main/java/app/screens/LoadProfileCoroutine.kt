/*
 * Loads the user's profile. The request runs on the IO dispatcher and its response goes to
 * handleResponse. On success the profile is saved to UserSession and copied into the view model's
 * uiState. The outer invoke chains these steps and calls onDone last.
 */
package app.screens

import android.util.Log
import app.base.handleResponse
import app.session.UserSession
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.user.ProfileInfo
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadProfileCoroutine(
    private val viewModel: CommonViewModel,
    private val onDone: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = withContext(Dispatchers.IO, LoadProfileRequest(viewModel))
        viewModel.handleResponse(response, onSuccess = LoadProfileUpdate(viewModel))
        // This runs after handleResponse whatever the response code, because request failures come
        // back as code -1 responses rather than exceptions.
        onDone()
    }

    private class LoadProfileUpdate(
        private val viewModel: CommonViewModel,
    ) : suspend (ProfileInfo?) -> Unit {
        override suspend fun invoke(p: ProfileInfo?) {
            // Only a non-null profile is written to UserSession.
            if (p != null) {
                UserSession.saveUserProfile(p)
            }
            val currentState = viewModel.getState()
            // The UI state is updated even when p is null, so profileInfo can be cleared here
            // while UserSession is left untouched.
            val updatedState = currentState.copy(profileInfo = p)
            viewModel.uiState.value = updatedState
        }
    }

    private class LoadProfileRequest(
        private val viewModel: CommonViewModel,
    ) : suspend (CoroutineScope) -> BaseResponse<ProfileInfo> {
        // Failures are returned as a response with code -1 instead of being thrown.
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<ProfileInfo> {
            return try {
                viewModel.getService().getProfile()
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(
                    code = -1,
                    data = null,
                    msg = "当前网络不可用"
                )
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                val errorMsg = e.message
                BaseResponse(
                    code = -1,
                    data = null,
                    msg = errorMsg ?: "请求异常"
                )
            }
        }
    }
}
