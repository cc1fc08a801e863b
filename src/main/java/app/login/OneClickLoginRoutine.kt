package app.login

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.auth.AuthInfo
import com.velbetia.keeper.api.bean.user.ProfileInfo
import app.login2.LoginManager
import app.login2.PreMobileNumberCallback
import app.session.UserSession
import app.base.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

/**
 * Runs the one-click exchange, then fetches the profile only after the auth info is stored.
 * Network and other exceptions are turned into a code -1 response, so every outcome reaches
 * handle() instead of escaping.
 */
suspend fun LoginViewModel.oneClickLogin(
    accessToken: String,
    clientId: String,
    randomKey: String
) {
    // Clears any previous event before a new attempt starts.
    send(ViewEvent.ResetEvent)
    val authResponse: BaseResponse<AuthInfo> = withContext(Dispatchers.IO) {
        try {
            getService().oneClickLogin(accessToken , clientId , randomKey)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}", e)
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
    // A profile failure sends BackEvent but keeps the saved auth info. Returning true from
    // onError marks 201003 as handled here, and false leaves it to handle().
    handle(
        authResponse,
        onSuccess = { authInfo ->
            UserSession.saveAuthInfo(authInfo)
            val response: BaseResponse<ProfileInfo> = withContext(Dispatchers.IO) {
                try {
                    getService().getProfile()
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}", e)
                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }
            handle(
                response,
                onSuccess = { profile ->
                    UserSession.saveUserProfile(profile)
                    send(ViewEvent.RefreshEvent)
                },
                onError = { code, message ->
                    send(ViewEvent.BackEvent)
                    false
                }
            )
        },
        onError = { code, message ->
            send(ViewEvent.BackEvent)
            if (code == 201003) {
                // Error 201003: prefetch the mobile number, then dispatch the login click again
                LoginManager.instance.prefetchMobileNumber(PreMobileNumberCallback { publicKey ->
                    // Retries the login from the start once the number is prefetched again. Each
                    // further 201003 prefetches and retries again.
                    dispatch(LoginEvent.ClickLoginEvent)
                })
                true
            } else {
                false
            }
        }
    )
}
