/*
 * Checks the limits the points rules set for a new user. A task's 去完成 navigates to its page, a
 * second sign-in on the same day adds nothing, and an exchange that costs more than the balance
 * makes no order. The balance is read from the server after each step. The 10 points for
 * registering plus 5 for the sign-in gives 15, which must hold through both refused actions.
 */
package app.integral

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import api.service.ApiService
import app.screens.RouteManager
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

/** The points rules: a task's 去完成 opens its page; one sign-in a day; an exchange beyond the points held is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class PointRulesTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000202")

    private fun points() = runBlocking { ApiService.api.getMyPoint().data }

    @Test fun signInOnceADayAndShortPointsRefused() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.openFromMine("积分任务")
        app.waitFor(hasText("新手任务"))
        // the first task, 完善简历, opens the resume
        app.tap("去完成")
        // The page is recognised by the navigation route read from RouteManager's controller, not
        // by any text on it.
        app.waitUntil { RouteManager.instance.navController?.currentDestination?.route == "resume" }
        app.back()
        app.waitFor(hasText("新手任务"))
        signIn(app, compose)
        app.waitFor(hasText("今日已签到"))
        assertEquals(15, points())
        // a second sign-in the same day is refused
        signIn(app, compose, "今日已签到")
        // A refusal gives no text to wait for, so real time passes before the balance is checked
        // again.
        Thread.sleep(1000); compose.waitForIdle()
        assertEquals(15, points())
        app.back()

        // 25 points asked, 15 held: refused, the order page stays
        exchange(app, "航海英语VIP 7天")
        Thread.sleep(1000); compose.waitForIdle()
        // The confirm page still shows, so the exchange never went through.
        assertTrue(app.has("确认订单"))
        assertEquals(15, points())
        // The first page of ten point orders is null or empty: no order was made.
        assertTrue(runBlocking { ApiService.api.getPointOrderPage(null, 1, 10) }.data.isNullOrEmpty())
    }
}
