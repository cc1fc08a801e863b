/*
 * Covers a first start and a login gate. One test swipes through the three-page guide, accepts the
 * privacy dialog, and logs in by SMS. Along the way it checks the flags saved in DataStoreUtils,
 * the session, and the customer-service phone fetched at login. The other test calls
 * GraphicCodeRequest directly on a LoginViewModel. It shows that no graphic code image arrives
 * while is_agree is false, and that one does arrive once it is true.
 */
package com.velbetia.keeper

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.datastore.DataStoreUtils
import app.login.GraphicCodeRequest
import app.login.LoginViewModel
import app.screens.RouteManager
import app.session.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A first start's guide, privacy dialog and login page, then an SMS login to main. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartTest {
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * mobile = null leaves no user signed in, so the app opens on the guide; the session is
     * confirmed empty before the SMS login.
     */
    @get:Rule
    val chain = LoggedIn.chain(rule, mobile = null)

    @Test
    fun firstStartGoesFromGuideThroughPrivacyToLoginThenMain() {
        val app = AppDriver(rule)
        // The guide pager is the first scrollable node on screen.
        app.waitFor(hasScrollAction())
        app.dismissUpgrade()
        // the start button is only on the last of the three guide pages
        assertFalse(app.has("立即体验"))
        // Two left swipes move from the first guide page to the third.
        repeat(2) { rule.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeLeft() } }
        app.waitFor(hasText("立即体验"))
        rule.onNode(hasText("立即体验")).performClick()
        // The start button stores start_showed_v2 as true.
        assertTrue(DataStoreUtils.readBoolean("start_showed_v2"))

        app.waitFor(hasText("同意"))
        assertTrue(app.has("用户协议和隐私政策"))
        rule.onNode(hasText("同意")).performClick()
        // Agreeing stores is_agree as true before the login page appears.
        assertTrue(DataStoreUtils.readBoolean("is_agree"))
        app.waitFor(hasText("请输入手机号"))
        app.dismissUpgrade()
        assertEquals(null, UserSession.loadAuthInfo())

        // The SMS login must leave saved auth info before main shows.
        app.smsLogin("13900000200")
        assertNotNull(UserSession.loadAuthInfo())
        app.waitFor(hasText("首页"))
        // the login fetched the customer-service phone the 官方客服 sheet shows
        app.waitUntil { RouteManager.instance.mainViewModel?.currentState?.kefu?.value == "400-820-6688" }
    }

    /** Consent withdrawn (is_agree stored false): no graphic code, which sends the device id, is asked for until the user agrees. */
    @Test
    fun withdrawnConsentAsksForNoGraphicCode() = runBlocking {
        // Saved synchronously, so the request below reads false.
        DataStoreUtils.saveSyncBooleanData("is_agree", false)
        val login = LoginViewModel()
        GraphicCodeRequest(login)()
        // An empty image string shows that no code was fetched.
        assertEquals("", login.getUiState().graphicCodeImage)
        DataStoreUtils.saveSyncBooleanData("is_agree", true)
        GraphicCodeRequest(login)()
        // With consent stored, the same request now fills the image.
        assertTrue(login.getUiState().graphicCodeImage.isNotEmpty())
    }
}
