package app.setting.logout

import app.session.UserSession

/**
 * 修改密码 输入信息
 */
data class PwdViewState(
    val mobile: String = UserSession.loadUserProfile()?.phoneNumber ?: "",
    val graphicCodeImage: String = "",
    val imageCode: String = "",
    val smsCode: String = "",
    val newPassword: String = "",
    val reNewPassword: String = "",
    val countDownText: String = "",
)
