/*
 * Runs the training flow from the training tab: it filters the list, opens a training and its
 * school (checking both dial intents and the school's HTML intro), picks a class, fills the
 * application, and confirms payment. The created order is read back through the API, marked paid
 * with StandIn, and reported to ApplyPayViewModel as a successful payment. That makes the page
 * switch to its paid view. The test ends in the order list and in my trainings. Call intents are
 * read from the Robolectric activity shadow, and each read consumes the intent it returns.
 */
package app.train

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import api.service.ApiService
import app.pay.PayResult
import app.screens.RouteManager
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import training.apply.ApplyPayViewModel

/** The training tab's list and filter, a training's detail and school, the form and order, paid, my trainings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class TrainingTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000141")

    /**
     * Scrolls to the first match when possible, then clicks. runCatching keeps nodes outside a
     * scrollable container clickable.
     */
    private fun tap(text: String) =
        compose.onAllNodes(hasText(text)).onFirst().also { runCatching { it.performScrollTo() } }.performClick()

    @Test fun filterApplyAndOrderThenMyTrainings() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        tap("培训")
        // The first list load comes over the network, so the wait is 30 s and matches part of the
        // title.
        app.waitFor(hasText("基本安全培训", substring = true), 30_000)
        tap("适任培训")
        // The 适任培训 filter has taken effect only when no 基本安全培训 item remains.
        compose.waitUntil(15_000) { !app.has("基本安全培训") }
        app.passThrottle()
        compose.onAllNodes(hasText("三副适任培训（春季班）", substring = true)).onFirst().performClick()
        app.waitFor(hasText("东海航海培训学校"))
        // the call icons dial: the training's number in its title, the school's on its page
        val callIcons = hasContentDescription("") and hasClickAction()
        compose.onAllNodes(callIcons).onFirst().performClick()
        // nextStartedActivity removes the intent it returns, so the later check sees only the
        // school's dial.
        assertEquals("tel:021-5555-0101", shadowOf(compose.activity).nextStartedActivity.dataString)
        app.tapUntil("东海航海培训学校", "上海市浦东新区滨江路100号")
        // the school's trainings (asked for by its id) under 培训介绍, then the class plan
        app.waitFor(hasText("暂定2027.03.01开课"))
        app.waitFor(hasText("近期开班计划"))
        // The school's introduction is loaded as HTML data through loadDataWithBaseURL, so its
        // text is searched in that data rather than in a URL.
        assertTrue(shadowOf(app.webView()).lastLoadDataWithBaseURL.data.contains("专注海船船员适任培训二十年。"))
        compose.onAllNodes(callIcons)[1].performClick()
        assertEquals("tel:021-5555-0101", shadowOf(compose.activity).nextStartedActivity.dataString)
        // Back from the school page to the training detail, where the classes are listed.
        compose.activity.onBackPressedDispatcher.onBackPressed()

        // the weekend class: its deposit now, the rest of its fee later
        app.waitFor(hasText("周末班"))
        tap("周末班")
        // ￥1500.0 is the deposit paid now, and ￥12300.0 is the rest paid later.
        assertTrue(app.has("￥1500.0") && app.has("￥12300.0"))
        tap("立即报名")
        tap("前往确认")
        app.waitFor(hasText("填写报名信息"))
        // the agreement opens in comm_web
        tap("我已阅读并同意《培训须知》及《相关协议》")
        app.waitUntil { RouteManager.instance.navController?.currentDestination?.route == "comm_web" }
        app.back()
        app.waitFor(hasText("填写报名信息"))
        // Inputs 0 to 2 take the name, the phone and the ID number, in screen order.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("张三")
        fields[1].performTextReplacement("13900000141")
        fields[2].performTextReplacement("110101199001011234")
        // The first toggleable node has to be switched on before 立即办理 goes ahead.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        tap("立即办理")
        app.waitFor(hasText("确认支付"))
        tap("确认支付")
        // Both values are set inside the wait lambda; orderNo is lateinit, so reading it before
        // the wait succeeds would throw.
        lateinit var orderNo: String
        var orderId = 0
        // Polls until exactly one training order exists; singleOrNull keeps the loop going on none
        // or several, and a failed assertion throws out at once.
        compose.waitUntil(15_000) {
            runBlocking { ApiService.api.getMyTrainings(1, 20) }.data.orEmpty().singleOrNull()?.also { mine ->
                assertEquals("张三", mine.trainingConfirmation?.realName)
                // 150000 fen is the ￥1500.0 deposit, not the whole class fee.
                assertEquals(150000, mine.order?.totalFee)
                assertEquals(2, mine.order?.orderState) // the payment stand-in leaves it unpaid
                orderNo = mine.order!!.orderNo!!
                // The order id is needed for the payment result call below.
                orderId = mine.order!!.id
            } != null
        }

        // paid (as the pay SDK would report it): the order check turns the page to its paid view
        StandIn.markPaid(orderNo)
        // markPaid runs first, so the order check this result triggers finds the order paid. The
        // page's own view model receives the result.
        ApplyPayViewModel.onPaymentResult(app.pageViewModel(), orderId, PayResult.SUCCESS)
        app.waitFor(hasText("我的培训订单"))
        assertTrue(app.has("查看更多培训"))
        // The order list must show the order number found through the API.
        app.tap("我的培训订单")
        app.waitFor(hasText(orderNo, substring = true))
        // Two back presses leave the order list and then the training detail, returning to the tab
        // where 我的培训 is.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor(hasText("立即报名"))
        compose.activity.onBackPressedDispatcher.onBackPressed()
        tap("我的培训")
        app.waitFor(hasText("订单号：$orderNo"))
    }
}
