/*
 * Carries no data. On confirming, settingScreen sends DismissConfirm first and then the plain case
 * chosen by confirmType, so an action case is always sent after the prompt is told to close.
 */
package app.setting.logout

/**
 * Events of the settings page: each Ask case opens the confirm prompt for its action, the others
 * run the action or dismiss the prompt.
 */
sealed class SettingViewEvent {

    object DismissConfirm : SettingViewEvent()

    object ClearCache : SettingViewEvent()

    object AskClearCache : SettingViewEvent()

    object DeleteAccount : SettingViewEvent()

    object AskDeleteAccount : SettingViewEvent()

    object Logout : SettingViewEvent()

    object AskLogout : SettingViewEvent()

    object WithdrawConsent : SettingViewEvent()

    object AskWithdrawConsent : SettingViewEvent()

}
