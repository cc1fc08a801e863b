/*
 * Drives a signed-in app through the settings page: it checks the settings entries and the version
 * name, sets a new password with a captcha and SMS code read back from StandIn, opens the about
 * page, then logs out. The LoggedIn chain signs in the given mobile before the test body runs.
 * Every step waits for the next screen's text before acting, so the steps only work in this order.
 * The logout is checked in two places: UserSession is emptied locally, and the server is called
 * with the old token.
 */
package app.settings

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import api.service.ApiService
import app.session.UserSession
import com.blankj.utilcode.util.AppUtils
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings list, changing the password by SMS code, the about page, and logging out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class SettingTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000221")

    /**
     * Counts from the end of the screen's editable nodes: with N inputs, fromEnd 4 picks index
     * N-4, so 4, 3, 2 and 1 walk the last four fields in screen order. A fromEnd larger than N
     * gives a negative index and the lookup fails.
     */
    private fun field(app: AppDriver, fromEnd: Int, text: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[fields.fetchSemanticsNodes().size - fromEnd].performTextReplacement(text)
    }

    @Test fun passwordAboutAndLogout() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.openMineIcon(0)
        app.waitFor(hasText("检查更新"))
        // Each label is also the assertion message, so a failure names the entry that is missing.
        listOf("修改密码", "清除缓存", "关于我们", "隐私政策", "注销账号").forEach { assert(app.has(it)) { it } }
        // The version name is read from the installed app at run time, so this check holds for
        // whatever version is built.
        assert(app.has(AppUtils.getAppVersionName()))

        // a new password by SMS code; the stand-in then takes it at the password login
        compose.onNode(hasText("修改密码")).performClick()
        app.waitFor(hasText("获取验证码"))
        val key = DeviceUtils.getUniqueDeviceId()
        // StandIn.captcha fails until a captcha exists for this device id; runCatching turns each
        // failure into another poll, for up to 15 s, and the value is then read again to fill the
        // field.
        compose.waitUntil(15_000) { runCatching { StandIn.captcha(key) }.isSuccess }
        field(app, 4, StandIn.captcha(key))
        compose.onNode(hasText("获取验证码")).performClick()
        // The SMS code for the mobile is polled in the same way, after the code request has been
        // sent.
        compose.waitUntil(15_000) { runCatching { StandIn.smsCode("13900000221") }.isSuccess }
        field(app, 3, StandIn.smsCode("13900000221"))
        field(app, 2, "sea12345")
        field(app, 1, "sea12345")
        // hasClickAction narrows the match to the one clickable node with this text, so onNode
        // finds a single submit button.
        compose.onNode(hasText("修改密码") and hasClickAction()).performClick()
        // Success is judged at the API: the wait ends only once a password login with the new
        // password succeeds.
        compose.waitUntil(15_000) { runBlocking { ApiService.api.formLogin("13900000221", "sea12345") }.isSuccess }
        app.waitFor(hasText("检查更新"))

        compose.onNode(hasText("关于我们")).performClick()
        // the app's own version name (the manifest's)
        app.waitFor(hasText("版本号：1.0.0"))
        app.back()

        // logging out ends the session here and at the stand-in
        val token = UserSession.loadAuthInfo()!!.access_token
        // The token is captured before logout because UserSession no longer holds it afterwards.
        app.waitFor(hasText("退出登录"))
        // More than one node can carry this label, so the first match is clicked.
        compose.onAllNodes(hasText("退出登录")).onFirst().performClick()
        app.waitFor(hasText("确定退出"))
        compose.onNode(hasText("确定退出")).performClick()
        app.waitFor(hasText("请输入手机号"))
        // Both the auth info and the user profile must be cleared from the local session.
        assertNull(UserSession.loadAuthInfo())
        assertNull(UserSession.loadUserProfile())
        // A separate OkHttpClient sends the captured token as a Bearer header, and the code field
        // is read from the JSON body rather than from the HTTP status.
        val code = OkHttpClient().newCall(Request.Builder().url("http://localhost:18080/api/user/me")
            .header("Authorization", "Bearer $token").build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asInt }
        assertNotEquals(200, code)
    }
}
