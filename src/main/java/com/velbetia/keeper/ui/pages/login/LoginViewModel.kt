/*
 * Holds the login screen state in a Compose-observed LoginState and turns UI actions into state
 * copies or launched login work. Quick-login setup runs at construction only when the is_agree
 * preference is true. Input actions each replace one field, while login actions hand the view
 * model to PasswordLogin, CodeLogin, LoadLoginWay or LoginRequest and report progress through
 * sendEvent.
 */
package com.velbetia.keeper.ui.pages.login

import aa.OnePassListener
import aa.QuickLoginHelper
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.blankj.utilcode.util.Utils
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.velbetia.keeper.api.bean.user.ProfileInfo
import qa.AutoLoginCallback
import qa.CodeLogin
import qa.LoadLoginWay
import qa.LoginState
import qa.PasswordLogin
import t9.SessionHolder
import u9.Prefs
import v9.BaseViewModel
import v9.LoginEvent

class LoginViewModel : BaseViewModel() {
    private val state = mutableStateOf(LoginState())

    val getState: LoginState
        get() = state.value

    init {
        val profile: ProfileInfo? = SessionHolder.profile
        if (Prefs.getBoolean("is_agree")) {
            val app: Application = Utils.getApp()
            QuickLoginHelper.init(app, AutoLoginCallback(this))
        }
    }

    fun onAction(action: LoginAction) {
        when (action) {
            is LoginAction.OnePassLogin -> {
                // The code is read when the one-pass callback fires, so edits made after the
                // action was dispatched are included; a Loading event is sent before the request
                // starts.
                val onSuccess = { YDToken: String, accessCode: String ->
                    val code = getState.code
                    sendEvent(LoginEvent.Loading)
                    launch(LoginRequest(this, accessCode, YDToken, code, null))
                }
                // The first callback argument is ignored; only the message reaches the Error
                // event.
                val onFail = { _: String, msg: String ->
                    sendEvent(LoginEvent.Error(msg))
                }
                val login: QuickLogin = QuickLoginHelper.quickLogin
                val uiConfig: UnifyUiConfig = QuickLoginHelper.uiConfig
                // The UI config is set on the quick login instance before onePass starts.
                login.setUnifyUiConfig(uiConfig)
                QuickLoginHelper.quickLogin.onePass(OnePassListener(onSuccess, onFail))
            }

            is LoginAction.SwitchLoginWay -> {
                // A loginWay of 0 launches PasswordLogin; any other value launches CodeLogin.
                if (getState.loginWay == 0) {
                    launch(PasswordLogin(this, null))
                } else {
                    launch(CodeLogin(this, null))
                }
            }

            is LoginAction.ShowLoginWay -> launch(
                LoadLoginWay(
                    this,
                    null
                )
            )

            is LoginAction.LoginWayChange -> {
                state.value = getState.copy(loginWay = action.way)
            }

            is LoginAction.PhoneInput -> {
                // Each input action copies the state with one field changed and leaves the rest
                // intact.
                state.value = getState.copy(phone = action.phone)
            }

            is LoginAction.VerifyCodeInput -> {
                state.value = getState.copy(verifyCode = action.verifyCode)
            }

            is LoginAction.PasswordInput -> {
                state.value = getState.copy(password = action.password)
            }

            is LoginAction.AgreeChange -> {
                state.value = getState.copy(isAgreed = action.agreed)
            }

            is LoginAction.CodeInput -> {
                state.value = getState.copy(code = action.code)
            }
        }
    }
}
