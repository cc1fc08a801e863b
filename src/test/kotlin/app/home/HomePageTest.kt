/*
 * Exercises the home tab with one account. A tap on the banner opens a CMS page, the menu grid
 * opens the hospital list, the recommend list scrolls to its end and switches tabs, and the
 * floating service button opens a sheet whose phone number starts a dial intent. The second test
 * drives its own HomeViewModel outside the UI to check recommend paging with a page size of two.
 * route() reads the current destination from RouteManager's nav controller, and back() goes
 * through the activity's back dispatcher.
 */
package app.home

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import app.screens.RouteManager
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home tab's banner, menu grid, recommend list with its tabs and paging, customer phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class HomePageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000032")

    /**
     * The result is null when there is no navController or no current destination.
     */
    private fun route() = RouteManager.instance.navController?.currentDestination?.route
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test fun bannerMenuRecommendsAndCustomerPhone() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.waitFor(hasText("体检医院"))
        // the first shown banner (the offline one is left out) opens its CMS page
        compose.onRoot().performTouchInput { click(Offset(180f, 150f)) }
        app.waitUntil { app.has("海员之家 2026-09-01") }
        // The route name confirms that the CMS detail screen opened, beyond what its text shows.
        assertEquals("cms_detail", route())
        back(); app.waitFor(hasText("体检医院"))

        compose.onNode(hasText("体检医院")).performClick()
        app.waitFor(hasText("浦江海员医院"))
        back(); app.waitFor(hasText("体检医院"))

        // 精选 lists the recommended news of every group; 热点资讯 all news of its group
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeUp() }
        app.waitFor(hasText("体检医院预约指南"))
        app.waitFor(hasText("已经加载全部"))
        // Before the tab switch, the maintenance notice must not be among 精选's items.
        assertFalse(app.has("系统维护通知"))
        compose.onNode(hasText("热点资讯")).performClick()
        app.waitFor(hasText("系统维护通知"))

        // the floating customer service button opens the sheet with the configured phone, which dials it
        val phone = compose.onNode(hasText("400-820-6688"))
        // The number must not be on screen before the button is tapped.
        phone.assertIsNotDisplayed()
        // The first node with Role.Button is taken as the floating service button.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onFirst().performClick()
        compose.waitForIdle()
        phone.assertIsDisplayed().performClick()
        // Robolectric's activity shadow records the intent the tap started. It must be ACTION_DIAL
        // with the same number as a tel: URI.
        val dial = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-820-6688", dial.dataString)
    }

    @Test fun recommendPagingStopsAtTheEnd() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        // This fresh HomeViewModel loads on its own. The wait ensures its first load is finished
        // before its state is replaced.
        val vm = HomeViewModel()
        app.waitUntil { vm.state.recommends3 != null && !vm.state.isRefreshing }
        // group "7" holds three news items; two a page
        vm.state = vm.state.copy(pageSize = 2)
        vm.loadRecommend("7")
        app.waitUntil { vm.state.recommends2?.size == 2 }
        assertEquals(3, vm.state.totalCount2)
        val nextPage = TabSwitchListener(vm)
        // Invoking the listener with 2 must grow recommends2 from two items to three.
        nextPage(2)
        app.waitUntil { vm.state.recommends2?.size == 3 }
        // A second call past the end must leave the list unchanged.
        nextPage(2)
        // The half-second sleep leaves room for any stray load to run before the final checks.
        Thread.sleep(500); app.waitUntil { true }
        assertEquals(listOf("值班水手考试常见失分点", "航海英语听力备考技巧", "水手工艺练习视频合集"), vm.state.recommends2!!.map { it.title })
        // The three titles must come back in order, with loadState2 at 0.
        assertEquals(0, vm.state.loadState2)
    }
}
