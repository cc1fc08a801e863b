/*
 * Each case builds its own PwdViewModel, feeds it the SMS code, the new password and its repeat,
 * confirms, and reads the first event it emits. In every refused case, all fields but one are
 * valid. A case therefore shows both that a check exists and that it runs before the checks after
 * it. The last two cases show that both ends of the length range pass.
 */
package app.setting.logout

import android.os.Looper
import app.base.ViewEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The change-password form's checks, in the order the view model makes them. */
@RunWith(RobolectricTestRunner::class)
class PwdViewModelTest {
    /** The first event a confirm sends: a refusal's toast, or ResetEvent once every check passed. */
    private fun confirm(sms: String, new: String, again: String): ViewEvent {
        // A new view model for every call, so no field or queued event carries over from the case
        // before.
        val vm = PwdViewModel()
        vm.dispatch(ResetPasswordEvent.UpdateSmsCode(sms))
        vm.dispatch(ResetPasswordEvent.UpdateNewPassword(new))
        vm.dispatch(ResetPasswordEvent.UpdateReNewPassword(again))
        vm.dispatch(ResetPasswordEvent.Confirm)
        // Runs what the dispatches posted to Robolectric's paused main looper before the event is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The timeout turns a confirm that emits nothing into a failure after 5 s instead of a
        // hung test.
        return runBlocking { withTimeout(5_000) { vm.eventFlow.first() } }
    }

    @Test fun passwordRules() {
        assertEquals(ViewEvent.ShowToast("请输入短信验证码"), confirm("", "abc123", "abc123"))
        // Both passwords are blank, yet only the new password is named, so it is checked before
        // the repeat.
        assertEquals(ViewEvent.ShowToast("请输入新密码"), confirm("123456", "", ""))
        assertEquals(ViewEvent.ShowToast("请再次输入新密码"), confirm("123456", "abc123", ""))
        // Both passwords have 6 characters, so only the mismatch can be refused here.
        assertEquals(ViewEvent.ShowToast("密码输入不一致"), confirm("123456", "abc123", "abc124"))
        // 5 characters, one below the range; the next case uses 17, one above it.
        assertEquals(ViewEvent.ShowToast("请输入6-16位字符串"), confirm("123456", "abc12", "abc12"))
        assertEquals(ViewEvent.ShowToast("请输入6-16位字符串"), confirm("123456", "a".repeat(17), "a".repeat(17)))
        // 6 and 16 characters are both taken
        assertEquals(ViewEvent.ResetEvent, confirm("123456", "abc123", "abc123"))
        // An all-letter password passes, so none of these checks asks for a digit.
        assertEquals(ViewEvent.ResetEvent, confirm("123456", "a".repeat(16), "a".repeat(16)))
    }
}
