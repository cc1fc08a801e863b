/*
 * Checks the invite features with real registrations on the server. A friend registers with this
 * user's code, and a referrer registers without one. The test then walks the share page, the
 * invited-friends list with its pull to refresh, and entering the referrer's code. register logs
 * other users in through ApiService.api, with StandIn giving the captcha and SMS code. The
 * referrer's own code is read by a plain HTTP call carrying their token.
 */
package app.invite2

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.performTextReplacement
import api.service.ApiService
import app.invite.InviteViewModel
import app.session.UserSession
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.JsonParser
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.StandIn
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The share page with the user's code and QR code, the invited friends, entering a referrer's code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class InviteTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000211")

    /** Another user's first SMS login, with [invitationCode] given at login; their access token. */
    private fun register(mobile: String, invitationCode: String): String = runBlocking {
        val api = ApiService.api
        // The device id keys both the graphic code request and the SMS send, and StandIn.captcha
        // answers for that same key.
        val key = DeviceUtils.getUniqueDeviceId()
        api.getGraphicCodeForDevice()
        api.sendSmsCode(mobile, StandIn.captcha(key), key)
        // An empty invitation code registers the user without anyone above them.
        api.codeLogin(mobile, StandIn.smsCode(mobile), invitationCode).data!!.access_token
    }

    @Test fun shareRecordsAndInviteCode() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        val myCode = UserSession.loadUserProfile()!!.invitationCode!!
        register("13900000212", myCode)
        // a referrer who registered on their own; their code as their profile gives it
        val referrer = register("13900000213", "")
        // A plain OkHttp call with the referrer's bearer token reads their profile, since
        // ApiService.api answers as this test's user.
        val referrerCode = OkHttpClient().newCall(Request.Builder().url("http://localhost:18080/api/user/me")
            .header("Authorization", "Bearer $referrer").build()).execute().use {
            // The code sits at data.invitationCode in the JSON answer; a missing body or field
            // throws and fails the test.
            JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["invitationCode"].asString
        }

        app.openFromMine("邀请有礼")
        app.waitFor(hasText("我的邀请码：$myCode"))
        // The QR code arrives after the page opens, so the view model's state is polled until it
        // is set.
        compose.waitUntil(15_000) { app.pageViewModel<InviteViewModel>().state.qrCode != null }
        app.back()

        app.openFromMine("我的邀请")
        // the friend's registration earned the inviter's reward: their row under the column headers
        app.waitFor(hasText("总计：50分"))
        app.waitFor(hasText("注册时间"))
        app.waitFor(hasText("用户0212"))
        app.waitFor(hasText("+50"))
        // a friend who registers meanwhile shows after a pull on the list
        register("13900000214", myCode)
        // The new friend must not show yet: the list changes only on a pull.
        assertFalse(app.has("用户0214"))
        // A swipe down from the first row pulls the list to refresh it.
        compose.onNode(hasText("用户0212")).performTouchInput { swipeDown(endY = 600f) }
        app.waitFor(hasText("用户0214"))

        app.back()
        // Index 0 opens the first of the mine tab's icon entries, the one holding 填写邀请码.
        app.openMineIcon(0)
        app.waitFor(hasText("填写邀请码"))
        compose.onNode(hasText("填写邀请码")).performClick()
        app.waitFor(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextReplacement(referrerCode)
        compose.onNode(hasText("确定提交")).performClick()
        app.waitFor(hasText("您填写的邀请码是$referrerCode"))
        compose.onNode(hasText("确认")).performClick()
        // The binding is checked on the server: this user's upstream code must equal the
        // referrer's, and the upstream nickname must be the referrer's default 用户0213.
        compose.waitUntil(15_000) { runBlocking { ApiService.api.getProfile().data?.upUserInvitationCode } == referrerCode }
        assertEquals("用户0213", runBlocking { ApiService.api.getProfile().data?.upUserNickname })
    }
}
