/*
 * Runs a form login from the view model's UI state. Fields are validated in order, then
 * LoginRequestCall sends the mobile and password on the IO dispatcher. Its response goes to
 * viewModel.handle, with AuthSubmitHandler for success and AuthFailureHandler for failure. On
 * success, the auth info is stored in UserSession. A profile request then follows the same
 * pattern, storing the profile and sending RefreshEvent.
 */
package app.login

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.auth.AuthInfo
import com.velbetia.keeper.api.bean.user.ProfileInfo
import app.session.UserSession
import app.base.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class LoginAuthForm(
    private val viewModel: LoginViewModel,
) {

    /**
     * Checks stop at the first failing rule with one toast, in this order: mobile, then password,
     * then agreement. For example, a 10-digit mobile never reaches the password check.
     */
    suspend operator fun invoke() {
        if (viewModel.getUiState().mobile.isEmpty() || viewModel.getUiState().mobile.length != 11) {
            viewModel.send(ViewEvent.ShowToast("请输入正确的手机号"))
            return
        }
        if (viewModel.getUiState().password.isEmpty()) {
            viewModel.send(ViewEvent.ShowToast("请输入密码"))
            return
        }
        if (!viewModel.getUiState().isAgree) {
            viewModel.send(ViewEvent.ShowToast("请阅读并同意示例APP《用户协议》《隐私政策》"))
            return
        }
        // Sent only once all three checks pass, before the request starts.
        viewModel.send(ViewEvent.ResetEvent)

        // Network exceptions are turned into a code -1 response, so handle receives a BaseResponse
        // rather than a thrown error.
        val result = withContext(Dispatchers.IO) {
            LoginRequestCall(viewModel).invoke()
        }
        viewModel.handle(
            result, AuthSubmitHandler(viewModel), AuthFailureHandler(viewModel)
        )
    }

    class AuthSubmitHandler(private val viewModel: LoginViewModel) :
        suspend (AuthInfo?) -> Unit {
        /**
         * The profile request runs only after the auth info has been saved.
         */
        override suspend operator fun invoke(p1: AuthInfo?) {
            UserSession.saveAuthInfo(p1)

            val result = withContext(Dispatchers.IO) {
                ProfileRequestCall(viewModel).invoke()
            }
            viewModel.handle(result, ProfileSavedHandler(viewModel), AuthErrorHandler(viewModel))
        }

        class AuthErrorHandler(private val viewModel: LoginViewModel) : suspend (Int, String?) -> Boolean {
            /**
             * Profile failures end the same way as login failures: BackEvent is sent, then false
             * is returned to handle.
             */
            override suspend fun invoke(p1: Int, p2: String?): Boolean {
                viewModel.send(ViewEvent.BackEvent)
                return false
            }
        }

        class ProfileSavedHandler(private val viewModel: LoginViewModel) : suspend (ProfileInfo?) -> Unit {
            /**
             * Profile data is stored between ResetEvent and RefreshEvent.
             */
            override suspend fun invoke(p1: ProfileInfo?) {
                viewModel.send(ViewEvent.ResetEvent)
                UserSession.saveUserProfile(p1)
                viewModel.send(ViewEvent.RefreshEvent)
            }
        }

        class ProfileRequestCall(private val viewModel: LoginViewModel) {
            suspend operator fun invoke(): BaseResponse<ProfileInfo> = try {
                viewModel.getService().getProfile()
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}")
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
    }

    class AuthFailureHandler(private val viewModel: LoginViewModel) : suspend (Int, String?) -> Boolean {
        override suspend fun invoke(p1: Int, p2: String?): Boolean {
            viewModel.send(ViewEvent.BackEvent)
            return false
        }
    }

    class LoginRequestCall(private val viewModel: LoginViewModel) {
        /**
         * An unknown host gets its own message. Any other Throwable uses its own message, or a
         * fixed default when that is null.
         */
        suspend operator fun invoke(): BaseResponse<AuthInfo> = try {
            viewModel.getService().formLogin(
                username = viewModel.getUiState().mobile,
                password = viewModel.getUiState().password,
            )
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
        }
    }
}
