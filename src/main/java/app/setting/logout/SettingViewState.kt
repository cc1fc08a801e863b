/*
 * Immutable settings screen state: whether a confirmation dialog shows, which one, and the
 * formatted cache size; toDialogInfo turns confirmType into the dialog's texts.
 */
package app.setting.logout

import app.session.UserSession

data class SettingViewState(
    val showConfirm: Boolean = false,
    val confirmType: Int? = null,
    val cacheSize: String = "",
) {

    data class DialogInfo(
        val title: String,
        val content: String,
        val cancelBtn: String,
        val confirmBtn: String
    )

    /**
     * Codes 1 to 4 select the logout, account deletion, cache clearing and consent withdrawal
     * dialogs; any other code, including null, gives no dialog.
     */
    fun toDialogInfo(): DialogInfo? = when (confirmType) {
        1->{
            DialogInfo(
                title = "退出登录",
                content = "您确定要退出当前登录的账号吗？",
                cancelBtn = "取消",
                confirmBtn = "确定退出"
            )
        }
        2 -> {
            // Reads the phone number from the stored profile on each call; a missing profile puts
            // the word null into the text.
            DialogInfo(
                title = "注销账号",
                content = "您确定要注销当前登录的(${UserSession.loadUserProfile()?.phoneNumber})账号吗？",
                cancelBtn = "取消",
                confirmBtn = "确定注销"
            )
        }
        3 -> {
            DialogInfo(
                title = "清除缓存",
                content = "您确定要清理当前应用($cacheSize)缓存吗？",
                cancelBtn = "取消",
                confirmBtn = "确定清除"
            )
        }
        4->{
            DialogInfo(
                title = "撤回同意隐私政策",
                content = "撤回后应用将自动退出登录",
                cancelBtn = "放弃撤回",
                confirmBtn = "确定撤回"
            )
        }
        else -> {
            null
        }
    }
}
