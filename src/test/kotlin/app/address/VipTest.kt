/*
 * Walks the VIP page from the mine list through card kinds, prices and payment, then drives the
 * page's order check directly through its view model. The order is read back from ApiService while
 * unpaid, and main-looper time is advanced so the check runs and finds it still unpaid.
 * StandIn.markPaid then changes that, and the test waits for the page and the stored profile to
 * show the VIP on.
 */
package app.address

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import api.service.ApiService
import app.mine.vm.VipViewModel
import app.session.UserSession
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The VIP card kinds, an order, its (unpaid) payment, and the order check that turns the VIP on once paid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class VipTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000241")

    @Test fun cardKindsOrderPayAndOrderCheck() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.openFromMine("船考题库VIP")
        app.waitFor(hasText("未开通"))
        // The only toggleable node on the page is switched before 立即开通 is tapped.
        compose.onNode(isToggleable()).performClick()
        compose.onAllNodes(hasText("立即开通")).onLast().performClick()
        app.waitFor(hasText("题库VIP季卡"))
        // final fees: the fee less the total discount; the fee struck through beside it
        listOf("题库VIP月卡", "￥30.0", "￥38.0", "题库VIP年卡", "￥240.0").forEach { assert(app.has(it)) { it } }
        compose.onNode(hasText("题库VIP季卡")).performClick()
        app.waitFor(hasText("支付金额：", substring = true))
        // WeChat pay starts from the activity that MainActivity hands on
        compose.onNode(hasText("微信支付")).performClick()
        compose.onNode(hasText("确认支付")).performClick()

        // the order stands at the stand-in, unpaid: its pay answers unpaid, so the VIP stays off
        val orders = { runBlocking { ApiService.api.getOrderPage(null, 1, 1, 10) }.data.orEmpty() }
        compose.waitUntil(15_000) { orders().isNotEmpty() }
        val order = orders().single()
        assertEquals(8000, order.totalFee)
        assertEquals(2, order.orderState)
        // The view model behind the current page, so the check can be started for this order's id.
        val vm = app.pageViewModel<VipViewModel>()
        vm.launch { vm.loadCardKinds(order.id) }
        // Two rounds of 4 s of main-looper time with short real sleeps let the check ask more than
        // once while the order is still unpaid.
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); Thread.sleep(500); compose.waitForIdle() }
        assertFalse(vm.state.paySuccess)
        assertNull(runBlocking { ApiService.api.getProfile() }.data!!.vipExpirationTime)

        // paid: the order check, still asking every 3 s, finds it done and the page turns the VIP on
        StandIn.markPaid(order.orderNo)
        // Each poll moves the main looper 1 s forward, so the repeating check keeps firing until
        // paySuccess is set.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); vm.state.paySuccess }
        app.waitFor(hasText("已开通"))
        // The profile saved in UserSession, not only the server's profile, now has an expiration
        // time.
        assertNotNull(UserSession.loadUserProfile()?.vipExpirationTime)
    }
}
