package app.login

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.datastore.DataStoreUtils
// import app.login2.LoginManager // not in the build yet
// import app.login2.QuickLoginTokenCallback // not in the build yet
import com.blankj.utilcode.util.Utils
import app.base.ViewEvent
import app.base.handleResponse
import app.session.UserSession
import api.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 登录页ViewModel
 * 支持密码登录、验证码登录、一键登录
 */
class LoginViewModel : BaseViewModel() {

    // 页面状态
    val uiState = mutableStateOf(LoginViewState())

    fun getUiState() = uiState.value

    /**
     * Quick login is set up only after the user has agreed, as stored under "is_agree".
     */
    init {
        // not in the build yet (the one-click sign-in SDK stand-in, stubs/sdk):
        // if (DataStoreUtils.readBoolean("is_agree")) {
        //     LoginManager.init(Utils.getApp(), AgreementUpdater(this))
        // }
    }

    /**
     * 事件分发入口
     * 处理所有用户交互事件，更新UI状态
     */
    fun dispatch(event: LoginEvent) {
        when (event) {
            // 登录类型切换
            is LoginEvent.UpdateLoginType -> {
                uiState.value = getUiState().copy(loginType = event.loginType)
                // Switching to type 0 requests a fresh graphic code; other types request nothing.
                if (event.loginType == 0) launch { GraphicCodeRequest(this)() }
            }
            
            // 手机号输入更新
            is LoginEvent.UpdateMobile -> {
                uiState.value = getUiState().copy(mobile = event.mobile)
            }
            
            // 密码输入更新
            is LoginEvent.UpdatePassword -> {
                uiState.value = getUiState().copy(password = event.password)
            }
            
            // 短信验证码输入更新
            is LoginEvent.UpdateSmsCode -> {
                uiState.value = getUiState().copy(smsCode = event.smsCode)
            }
            
            // 图形验证码输入更新
            is LoginEvent.UpdateImageCode -> {
                uiState.value = getUiState().copy(imageCode = event.imageCode)
            }
            
            // 用户协议同意状态更新
            is LoginEvent.UpdateAgreementState -> {
                uiState.value = getUiState().copy(isAgree = event.isChecked)
            }
            
            // 邀请码更新
            is LoginEvent.UpdateInviteCode -> {
                uiState.value = getUiState().copy(inviteCode = event.inviteCode)
            }
            
            // 统一登录处理（密码登录、验证码登录）
            is LoginEvent.CheckUpdateEvent -> {
                // Type 0 validates and logs in with the SMS code here, and every other type goes
                // through loginWithAuth.
                if (getUiState().loginType == 0) {
                    // 验证码登录
                    launch {
                        // A mobile is accepted only at exactly 11 characters; the checks run in
                        // order and stop at the first failure, so only one toast shows.
                        if (getUiState().mobile.isNullOrEmpty() || getUiState().mobile.length != 11) {
                            send(ViewEvent.ShowToast("请输入正确的手机号"))
                        } else if (getUiState().smsCode.isEmpty()) {
                            send(ViewEvent.ShowToast("请输入短信验证码"))
                        } else if (!getUiState().isAgree) {
                            send(ViewEvent.ShowToast("请阅读并同意船掌柜APP《用户协议》《隐私政策》"))
                        } else {
                            // 执行登录请求
                            val authResponse = withContext(Dispatchers.IO) {
                                // The mobile, code and invite code are read from uiState when the
                                // IO block runs, so input edited after the tap would be the values
                                // that get sent.
                                ApiService.call { codeLogin(getUiState().mobile, getUiState().smsCode, getUiState().inviteCode) }
                            }

                            // The profile is fetched only after saveAuthInfo, so the session holds
                            // the new auth info before getProfile runs.
                            handleResponse(authResponse) { authInfo ->
                                // 保存认证信息到会话
                                UserSession.saveAuthInfo(authInfo)
                                
                                // 处理邀请码相关逻辑
                                if (getUiState().inviteCode.isNotEmpty()) {
                                    val message = authInfo?.message
                                    if (authInfo?.bind == true) {
                                        send(ViewEvent.ShowToast("已成功获得积分!"))
                                    } else if (!message.isNullOrEmpty()) {
                                        send(ViewEvent.ShowToast(message))
                                    }
                                }

                                // 登录成功后获取用户档案信息
                                val userInfoResponse = withContext(Dispatchers.IO) {
                                    ApiService.call { getProfile() }
                                }

                                handleResponse(userInfoResponse) { profileInfo ->
                                    // 保存用户档案到会话
                                    UserSession.saveUserProfile(profileInfo)
                                    // 通知页面刷新
                                    send(ViewEvent.RefreshEvent)
                                }
                            }
                        }
                    }
                } else {
                    // 密码登录
                    launch { LoginAuthForm(this)() }
                }
            }
            
            // 一键登录
            is LoginEvent.ClickLoginEvent -> {
                // not in the build yet (the one-click sign-in SDK stand-in, stubs/sdk):
                // // The UI config is set again on each tap before onePass starts.
                // LoginManager.quickLogin.setUnifyUiConfig(LoginManager.uiConfig)
                // LoginManager.quickLogin.onePass(QuickLoginTokenCallback(
                //     success = { token, accessToken ->
                //         val inviteCode = getUiState().inviteCode
                //         send(ViewEvent.ResetEvent)
                //         launch { oneClickLogin(accessToken, token, inviteCode) }
                //     },
                //     error = { _, msg ->
                //         send(ViewEvent.ShowToast(msg)) // 失败时显示错误信息
                //     }
                // ))
            }
            
            // 发送短信验证码
            is LoginEvent.ClearEvent -> launch { SmsCodeRequest(this)() }
        }
    }

}
