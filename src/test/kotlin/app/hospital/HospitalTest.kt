/*
 * Walks from the home menu into physical exams and hospitals. It checks the exam list, the
 * hospital list and its area filter, then opens a hospital and one of its exams. The view count is
 * then checked directly on the server through ApiService.api, so the page's count has to land
 * before the test's own call adds to it.
 */
package app.hospital

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import api.service.ApiService
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Physical exams and hospitals from the home menu: lists, the area filter, hospital and exam detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class HospitalTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000191")

    @Test fun listFilterAndDetail() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.tap("体检医院")
        app.waitFor(hasText("船员健康证体检（一检两证）"))
        assertTrue(app.has("一检两证套餐"))

        app.tap("全部医院")
        app.waitFor(hasText("青岛滨海医院"))
        app.tap("大连")
        // Choosing 大连 must remove the other areas' hospitals; the wait covers the reload, and the
        // 浦江 entry must be gone too.
        compose.waitUntil(10_000) { !app.has("青岛滨海医院") }
        assertFalse(app.has("浦江海员医院"))

        app.tap("大连港口医院")
        app.waitFor(hasText("大连市中山区长江路50号"))
        app.tap("两年健康证体检")
        app.waitFor(hasText("项目介绍"))
        assertTrue(app.has("两年健康证体检"))
        // Real time passes between idle waits so that the view count the page sends on opening
        // reaches the server before it is read.
        repeat(3) { Thread.sleep(300); compose.waitForIdle() }
        // opening the exam counted a view at the stand-in: this call is the second
        assertEquals(2.0, runBlocking { ApiService.api.addViewCount(3) }.data)
    }
}
