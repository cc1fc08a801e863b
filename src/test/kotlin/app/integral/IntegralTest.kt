/*
 * Runs the points flow end to end: a task completed through the API, a sign-in on the task page,
 * the points record, an exchange in the mall and the resulting point order. points() reads the
 * balance from the server after each step, so the totals trace a running sum. 10 for registering
 * plus 30 for the task plus 5 for the sign-in gives 45. Exchanging the 25-point goods then leaves
 * 20.
 */
package app.integral

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import api.service.ApiService
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Points: sign-in, tasks, the mall, goods detail and order, point orders and records. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class IntegralTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000201")

    /**
     * Reads the balance from the server through the app's ApiService; it is null when the answer
     * carries no data.
     */
    private fun points() = runBlocking { ApiService.api.getMyPoint().data }

    @Test fun signInExchangeAndOrders() {
        runBlocking { ApiService.api.completeTask(3) }   // 完善简历: 30 points on top of the 10 for registering
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.openFromMine("积分任务")
        app.waitFor(hasText("新手任务"))
        app.waitFor(hasText("完善简历")); app.waitFor(hasText("每日刷题"))
        signIn(app, compose)
        app.waitFor(hasText("今日已签到"))
        assertEquals(45, points())
        app.tap("积分记录")
        app.pass(600)   // the record page waits 500 ms before asking for records
        app.waitPassingTime(hasText("签到奖励（连续1天）"))
        app.back()

        exchange(app, "航海英语VIP 7天")
        compose.waitUntil(10_000) { points() == 20 }
        // single() fails unless exactly one point order exists, so the exchange must have made
        // exactly one.
        val order = runBlocking { ApiService.api.getPointOrderPage(null, 1, 10) }.data!!.single()
        assertEquals("航海英语VIP 7天", order.goodsName)

        // Backs out at most five times until the 积分订单 entry shows, however deep the exchange left
        // the page stack.
        repeat(5) { if (!app.has("积分订单")) app.back() }
        app.tap("积分订单")
        app.tap("查看详情")
        app.waitFor(hasText("订单信息"))
        // The detail page must show the order number the server gave.
        assertTrue(app.has(order.orderNo!!))
    }
}
