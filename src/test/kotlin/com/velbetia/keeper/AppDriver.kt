package com.velbetia.keeper

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.blankj.utilcode.util.DeviceUtils
import org.robolectric.Shadows.shadowOf
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.screens.RouteManager
import java.time.Duration
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Steps through the app's own screens as a person would, for the tests and the start command. */
@OptIn(ExperimentalTestApi::class)
class AppDriver(private val rule: AndroidComposeTestRule<*, *>) {

    /**
     * Polls the merged semantics tree until at least one node matches, and fails after timeout ms.
     */
    fun waitFor(matcher: SemanticsMatcher, timeout: Long = 15_000) =
        rule.waitUntil(timeout) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /**
     * An exact whole-text match, checked once without waiting.
     */
    fun has(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The stand-in offers a newer version, so the upgrade dialog may stand over any page. */
    fun dismissUpgrade() {
        // Idles first so a dialog that is about to show is already in the tree. With no 稍后再说
        // shown, nothing is clicked.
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
        // The captcha exists only after the login page asked for one for this device, so retry
        // until StandIn can read it.
        rule.waitUntil(15_000) { runCatching { StandIn.captcha(DeviceUtils.getUniqueDeviceId()) }.isSuccess }
        input(1, StandIn.captcha(DeviceUtils.getUniqueDeviceId()))
        rule.onNode(hasText("获取验证码")).performClick()
        rule.waitUntil(15_000) { runCatching { StandIn.smsCode(mobile) }.isSuccess }
        input(2, StandIn.smsCode(mobile))
        // the agreement tick box stands just left of its text
        rule.onAllNodes(hasText("我已阅读并同意", substring = true)).onFirst()
            .performTouchInput { click(Offset(-12f, height / 2f)) }
        rule.onAllNodes(hasText("登录")).onFirst().performClick()
        // The login is done once 验证码登录 has left the screen.
        rule.waitUntil(15_000) { !has("验证码登录") }
    }

    /** The WebView the current page shows (the last one in the activity's window). */
    fun webView(): WebView {
        fun find(v: View): List<WebView> =
            if (v is WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } }.orEmpty()
        return find(rule.activity.window.decorView).last()
    }

    /** Waits for a state the app reaches off the screen's own frames (a view model's, the route): the main looper runs what background work posts to it. */
    fun waitUntil(timeout: Long = 15_000, condition: () -> Boolean) =
        rule.waitUntil(timeout) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    /**
     * Robolectric's clock starts near 0 ms, and the app's throttled taps drop any tap within 400 ms
     * of their last one (0 at first): let that much time pass before a first tap.
     */
    fun passThrottle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The mine tab, scrolled to the entry [title] and clicked. */
    fun openFromMine(title: String) {
        rule.onAllNodes(hasText("我的")).onFirst().performClick()
        waitFor(hasText(title))
        passThrottle()
        // clicked through its semantics: the mine page may still be settling after the tab switch
        rule.onAllNodes(hasText(title)).onFirst().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    /** The system back key. */
    fun back() {
        rule.runOnUiThread { (rule.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    /** The view model the current page's viewModel() call holds (the current back stack entry's). */
    inline fun <reified T : ViewModel> pageViewModel(): T =
        ViewModelProvider(RouteManager.instance.navController!!.currentBackStackEntry!!)[T::class.java]

    /**
     * The mine tab's top-right icons, settings then messages: [index] 0 or 1. Clicked through their
     * semantics: the header's ConstraintLayout lays the messages icon out left of the screen here.
     */
    fun openMineIcon(index: Int) {
        rule.onAllNodes(hasText("我的")).onFirst().performClick()
        waitFor(hasText("我的订单"))
        passThrottle()
        // The index counts every clickable node on the page, so the two icons must come first.
        rule.onAllNodes(hasClickAction())[index].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    /** Taps the [index]-th node showing [text], past the app's tap throttle, scrolled into view first where it sits in a scrolling list. */
    fun tap(text: String, index: Int = 0) {
        waitFor(hasText(text))
        passThrottle()
        // Scrolling fails for a node outside a scrolling list, so it is tried and ignored.
        runCatching { rule.onAllNodes(hasText(text))[index].performScrollTo() }
        rule.onAllNodes(hasText(text))[index].performClick()
        rule.waitForIdle()
    }

    /** Lets [ms] pass on the main looper's clock, for the app's own delays (Robolectric holds its clock still). */
    fun pass(ms: Long) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        rule.waitForIdle()
    }

    /** As waitFor, while Robolectric's paused main-looper clock runs on, for the app's own delay()s. */
    fun waitPassingTime(matcher: SemanticsMatcher, timeout: Long = 15_000) =
        rule.waitUntil(timeout) {
            // Advances the paused clock 100 ms per poll, so a delay(1000) needs about 10 polls.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }

    /** Taps [text] until [shows] appears: a tap that lands while the page is still settling is lost. */
    fun tapUntil(text: String, shows: String, useUnmergedTree: Boolean = false) = waitUntil {
        // Checks first, so nothing is tapped once the target already shows.
        if (!has(shows)) {
            passThrottle()
            val node = rule.onAllNodes(hasText(text), useUnmergedTree).onFirst()
            runCatching { node.performScrollTo() }
            // A click on a node that vanished during recomposition is ignored, and the next poll
            // tries again.
            runCatching { node.performClick() }
        }
        has(shows)
    }
}
