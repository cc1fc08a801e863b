/*
 * Validates the password-change form in the view model state and submits it only if every check
 * passes; each failed check shows a toast and returns.
 */
package app.setting.logout

import api.service.ApiService
import app.base.ViewEvent.BackEvent
import app.base.ViewEvent.DismissEvent
import app.base.ViewEvent.ResetEvent
import app.base.ViewEvent.ShowToast
import kotlinx.coroutines.delay

// 重新设置密码
internal suspend fun PwdViewModel.changePassword() {
    if (state.smsCode.isEmpty()) {
        send(ShowToast("请输入短信验证码"))
        return
    }
    if (state.newPassword.isEmpty()) {
        send(ShowToast("请输入新密码"))
        return
    }
    if (state.reNewPassword.isEmpty()) {
        send(ShowToast("请再次输入新密码"))
        return
    }
    if (state.newPassword != state.reNewPassword) {
        send(ShowToast("密码输入不一致"))
        return
    }
    // Runs after the match check, so one test covers both entries; a 5- or 17-character password
    // stops here.
    if (state.newPassword.length > 16 || state.newPassword.length < 6) {
        send(ShowToast("请输入6-16位字符串"))
        return
    }
    send(ResetEvent)
    val response = ApiService.call { changePassword(state.newPassword, state.reNewPassword, state.smsCode) }
    // On success the screen goes back, shows a toast and is dismissed 200 ms later; on error it
    // only goes back.
    handle(
        response = response,
        onSuccess = {
            send(BackEvent)
            send(ShowToast("修改成功"))
            delay(200)
            send(DismissEvent)
        },
        onError = { _, _ ->
            send(BackEvent)
            false
        }
    )
}
