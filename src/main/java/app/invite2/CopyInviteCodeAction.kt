/*
 * Puts a fixed label followed by the current user's invitation code on the clipboard, then shows a
 * confirmation toast; it is used as a click handler.
 */
package app.invite2

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.session.UserSession
import app.util.AppLogger
import app.util.showToast

class CopyInviteCodeAction(
    private val clipboardManager: ClipboardManager,
) : () -> Unit {
    override fun invoke() {
        clipboardManager.setText(AnnotatedString("我的邀请码：${UserSession.loadUserProfile()?.invitationCode}"))
        AppLogger.showToast("复制成功")
    }
}
