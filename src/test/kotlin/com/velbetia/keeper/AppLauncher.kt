package com.velbetia.keeper

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test (the name does not match surefire's *Test pattern): RunApp drives it to start the app
 * under Robolectric against the API stand-in and leave a screenshot of each screen it shows: a
 * first start's guide and privacy dialog, the login page, an SMS login and the main page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppLauncher {
    /**
     * StandIn is started here because this class uses no LoggedIn rule, and it has to run before
     * the rule launches MainActivity.
     */
    init {
        StandIn.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun launch() {
        val app = AppDriver(rule)
        // Waits for a scrolling node that is not the 立即体验 text. Two left swipes from that first
        // page reach the one with 立即体验.
        app.waitFor(hasText("立即体验", substring = false).not().and(hasScrollAction()))
        Screenshots.save(rule, "1-guide")
        // The upgrade dialog may already stand over the guide.
        app.dismissUpgrade()
        repeat(2) { rule.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeLeft() } }
        app.waitFor(hasText("立即体验"))
        Screenshots.save(rule, "2-guide-last")
        rule.onNode(hasText("立即体验")).performClick()
        app.waitFor(hasText("同意"))
        Screenshots.save(rule, "3-privacy")
        rule.onNode(hasText("同意")).performClick()
        app.waitFor(hasText("请输入手机号"))
        // The dialog can come up again over the login page.
        app.dismissUpgrade()
        Screenshots.save(rule, "4-login")
        app.smsLogin("13900000100")
        Screenshots.save(rule, "5-main")
    }
}
