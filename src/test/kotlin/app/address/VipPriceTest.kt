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

/** The VIP price a user is shown and charged: the member discount while holding the other VIP, the renewal one for their own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class VipPriceTest {
    val compose = createAndroidComposeRule<MainActivity>()

    /** Before the app starts: an English VIP month card bought and paid. */
    private val englishVip = TestRule { base, _ ->
        object : org.junit.runners.model.Statement() {
            override fun evaluate() {
                runBlocking {
                    val api = ApiService.api
                    StandIn.markPaid(api.createOrder("4", "英语VIP月卡", "2", "zfb_app").data!!.order.orderNo)
                    // Stores the profile in the session, so the app starts knowing the user holds
                    // the English VIP.
                    UserSession.saveUserProfile(api.getProfile().data)
                }
                base.evaluate()
            }
        }
    }
    /**
     * LoggedIn runs outermost, then englishVip, then the activity, so the purchase needs the login
     * and happens before the app launches.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(LoggedIn("13900000242")).around(englishVip).around(compose)

    private fun payPage(app: AppDriver, card: String, button: String) {
        app.openFromMine(card)
        app.waitFor(hasText(button))
        // onNode requires exactly one toggleable node on the page; it is switched before the
        // button is tapped.
        compose.onNode(isToggleable()).performClick()
        // onLast, because the button text may appear on more than one node.
        compose.onAllNodes(hasText(button)).onLast().performClick()
        app.waitFor(hasText("支付金额：", substring = true))
    }

    @Test fun memberAndRenewalPrices() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        // exam VIP month card for an English VIP: 38.00 - 8.00 total - 5.00 member discount
        payPage(app, "船考题库VIP", "立即开通")
        app.waitFor(hasText("￥25.0"))
        // Two backs return to the mine tab before the next card is opened.
        app.back(); app.back()
        // English VIP month card renewed: 28.00 - 3.00 total - 8.00 renewal discount, and the stand-in charges the same
        payPage(app, "英语强化VIP", "立即续费")
        app.waitFor(hasText("￥17.0"))
        compose.onNode(hasText("确认支付")).performClick()
        val orders = { runBlocking { ApiService.api.getOrderPage(2, 2, 1, 10) }.data.orEmpty() }
        compose.waitUntil(15_000) { orders().isNotEmpty() }
        // totalFee is in hundredths: ￥17.0 is 1700, the same price the page showed.
        assertEquals(1700, orders().single().totalFee)
    }
}
