package com.velbetia.keeper

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import com.blankj.utilcode.util.DeviceUtils
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Steps through the app's own screens as a person would, for the tests and the start command. */
@OptIn(ExperimentalTestApi::class)
class AppDriver(private val rule: AndroidComposeTestRule<*, *>) {

    fun waitFor(matcher: SemanticsMatcher, timeout: Long = 15_000) =
        rule.waitUntil(timeout) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    fun has(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The stand-in offers a newer version, so the upgrade dialog may stand over any page. */
    fun dismissUpgrade() {
        rule.waitForIdle()
        if (has("稍后再说")) rule.onNode(hasText("稍后再说")).performClick()
        rule.waitForIdle()
    }

    /** The login page's text fields in order: mobile, graphic code, SMS code, invitation code. */
    fun input(index: Int, text: String) =
        rule.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)

    /** From the login page: graphic code, SMS code (read from the stand-in's log), agree, log in. */
    fun smsLogin(mobile: String) {
        waitFor(hasText("请输入手机号"))
        input(0, mobile)
        rule.waitUntil(15_000) { runCatching { StandIn.captcha(DeviceUtils.getUniqueDeviceId()) }.isSuccess }
        input(1, StandIn.captcha(DeviceUtils.getUniqueDeviceId()))
        rule.onNode(hasText("获取验证码")).performClick()
        rule.waitUntil(15_000) { runCatching { StandIn.smsCode(mobile) }.isSuccess }
        input(2, StandIn.smsCode(mobile))
        // the agreement tick box stands just left of its text
        rule.onAllNodes(hasText("我已阅读并同意", substring = true)).onFirst()
            .performTouchInput { click(Offset(-12f, height / 2f)) }
        rule.onAllNodes(hasText("登录")).onFirst().performClick()
        rule.waitUntil(15_000) { !has("验证码登录") }
    }

    /** As waitFor, while Robolectric's paused main-looper clock runs on, for the app's own delay()s. */
    fun waitPassingTime(matcher: SemanticsMatcher, timeout: Long = 15_000) =
        rule.waitUntil(timeout) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
}
