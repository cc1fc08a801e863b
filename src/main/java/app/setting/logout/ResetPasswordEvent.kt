/*
 * Password reset form actions: cancel, confirm, and one update per field carrying its new text.
 */
package app.setting.logout

sealed class ResetPasswordEvent {
    object Cancel : ResetPasswordEvent()
    object Confirm : ResetPasswordEvent()
    data class UpdateMobile(val mobile: String) : ResetPasswordEvent()
    data class UpdateImageCode(val imageCode: String) : ResetPasswordEvent()
    data class UpdateSmsCode(val smsCode: String) : ResetPasswordEvent()
    data class UpdateNewPassword(val newPassword: String) : ResetPasswordEvent()
    data class UpdateReNewPassword(val reNewPassword: String) : ResetPasswordEvent()
}
