/*
 * Walks a certificate from its list entry through the detail, the agreement page and the
 * application form to an order, then checks that order in my certificates after it is marked paid.
 * Each step waits for the next screen's text, and the API is polled to read back what the form
 * created. The order number found through the API carries the later checks: it is shown on the
 * order page, handed to StandIn.markPaid, and expected in the list as paid. The order of steps
 * matters, because markPaid must run before the 我的证书 list loads.
 */
package app.train

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import api.service.ApiService
import app.screens.RouteManager
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A certificate's detail, its form and order (left unpaid by the payment stand-in), then my certificates once paid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class CertTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000151")

    /**
     * Scrolls to the first match when it can, then clicks it. runCatching lets nodes that
     * performScrollTo cannot scroll to still be clicked.
     */
    private fun tap(text: String) =
        compose.onAllNodes(hasText(text)).onFirst().also { runCatching { it.performScrollTo() } }.performClick()

    @Test fun detailFormAndOrderThenMyCertificates() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        tap("培训")
        tap("证书办理")
        // The list comes from the network, so the wait is 30 s, and it matches part of the item
        // title rather than all of it.
        app.waitFor(hasText("海员证办理", substring = true), 30_000)
        compose.onAllNodes(hasText("海员证办理", substring = true)).onFirst().performClick()
        app.waitFor(hasText("所需材料"))
        assertTrue(app.has("￥700.0")) // the fee, kept in fen, shown in yuan
        tap("立即办理")
        app.waitFor(hasText("填写申报信息"))
        // 《办证服务协议》 opens in comm_web
        compose.onNode(hasText("《办证服务协议》", substring = true)).performScrollTo()
            .performTouchInput { click(Offset(width - 10f, height / 2f)) }
        // The tap lands 10 px from the right end of the consent text. The route check confirms the
        // navigation, then the WebView's URL is polled, with runCatching covering the moment
        // before any WebView exists.
        app.waitUntil { RouteManager.instance.navController?.currentDestination?.route == "comm_web" }
        app.waitUntil { runCatching { shadowOf(app.webView()).lastLoadedUrl }.getOrNull() == "https://platform.example/h5/plain/bzfwxy" }
        app.back()
        app.waitFor(hasText("填写申报信息"))
        // Inputs are indexed in screen order. The same node collection is reused for every later
        // fill.
        val fields = compose.onAllNodes(hasSetTextAction())
        // the recipient's phone takes at most 11 digits, the address 20 characters
        fields[5].performScrollTo().performTextReplacement("1".repeat(12))
        fields[6].performScrollTo().performTextReplacement("路".repeat(21))
        // Neither over-long string may be shown, whether the input cut it short or refused it.
        assertFalse(app.has("1".repeat(12)) || app.has("路".repeat(21)))
        // Fills indices 0 to 6 in order, replacing the over-long values left in 5 and 6 with valid
        // ones.
        listOf("李四", "13900000151", "110101199001011234", "pw123456", "李四", "13900000151", "上海市浦东新区1号")
            .forEachIndexed { i, v -> fields[i].also { runCatching { it.performScrollTo() } }.performTextReplacement(v) }
        // The first toggleable node on the form has to be switched before payment can go ahead.
        compose.onAllNodes(isToggleable()).onFirst().also { runCatching { it.performScrollTo() } }.performClick()
        tap("立即支付")
        // the fee less its discount
        app.waitFor(hasText("总金额 700.0元"))
        tap("修改")
        // lateinit because the value is set inside the wait lambda; reading it before the wait
        // succeeds would throw.
        lateinit var orderNo: String
        // Polls until exactly one certificate exists; singleOrNull gives null for none or several,
        // which keeps the loop going. A failed assertion inside throws out of the wait at once
        // instead of being retried.
        compose.waitUntil(15_000) {
            runBlocking { ApiService.api.getMyCertificates(1, 20) }.data.orEmpty().singleOrNull()?.also { mine ->
                assertEquals("李四", mine.certConfirmation?.realName)
                // 70000 fen is the ￥700.0 shown on the detail page.
                assertEquals(70000, mine.order?.totalFee)
                assertEquals(2, mine.order?.orderState) // the payment stand-in leaves it unpaid
                orderNo = mine.order!!.orderNo!!
            } != null
        }
        // The order page must show the same number the API returned.
        app.waitFor(hasText("订单编号 $orderNo"))

        // Two back presses leave the order page and then the detail page.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor(hasText("所需材料"))
        compose.activity.onBackPressedDispatcher.onBackPressed()
        // Marked paid before 我的证书 is opened, so the list loads with the order already paid.
        StandIn.markPaid(orderNo)
        tap("我的证书")
        app.waitFor(hasText("海员证办理") and hasText("已付款"))
    }
}
