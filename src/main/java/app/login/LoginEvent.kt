/*
 * Lists the events a LoginViewModel is dispatched: each field-update class carries the new value,
 * while the three objects are signals with no payload.
 */
package app.login

sealed class LoginEvent {
    /**
     * loginType is a plain Int with no range check at this level.
     */
    data class UpdateLoginType(val loginType: Int) : LoginEvent()

    data class UpdateMobile(val mobile: String) : LoginEvent()

    data class UpdateImageCode(val imageCode: String) : LoginEvent()

    data class UpdateSmsCode(val smsCode: String) : LoginEvent()

    data class UpdatePassword(val password: String) : LoginEvent()

    data class UpdateInviteCode(val inviteCode: String) : LoginEvent()

    data class UpdateAgreementState(val isChecked: Boolean) : LoginEvent()

    object ClearEvent : LoginEvent()
    /**
     * ClickLoginEvent and CheckUpdateEvent come from the throttled button actions, at most once
     * per 400 ms each.
     */
    object ClickLoginEvent : LoginEvent()
    object CheckUpdateEvent : LoginEvent()
}
