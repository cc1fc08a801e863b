/*
 * Follows one position from the jobs tab through collecting it, delivering a resume and following
 * its company. It then checks the three lists on the server and on the app's delivery records
 * page. A resume is saved through ApiService.api first, because delivering needs one. UI waits go
 * through a local wrapper that prints the semantics tree on failure. At the end a collected
 * position is deleted, and both the view model and the server must show the collection gone.
 */
package app.job.ui

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import api.service.ApiService
import app.job.viewmodel.JobListViewModel
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The jobs tab's positions and companies, a position's collect and deliver, a company's follow, and my lists (a collected position deleted). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class JobTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000161")

    private fun tap(text: String) = compose.onAllNodes(hasText(text)).onFirst().performClick()

    private fun wait(app: AppDriver, m: SemanticsMatcher) = try { app.waitFor(m) } catch (e: Throwable) {
        println("TREE " + compose.onRoot().printToString()); throw e
    }

    @Test fun collectDeliverAndFollowShowInMyLists() {
        // delivering needs a resume of one's own
        runBlocking {
            // Only two of saveResume's positional arguments are set; all the others stay null.
            ApiService.api.saveResume(null, null, null, "轮机长", null, null, null, null, null, null, null, null, null,
                "测试船员", null, null, null, null, null, null)
        }
        val app = AppDriver(compose)
        wait(app, hasText("首页")); app.dismissUpgrade()
        tap("求职招聘")
        wait(app, hasText("轮机长"))
        tap("轮机长")
        wait(app, hasText("投递简历"))
        // the collect icon stands right of the position's title
        app.passThrottle()
        // The collect icon has a click action and an empty content description, and onFirst takes
        // the first such node.
        compose.onAllNodes(hasClickAction() and hasContentDescription("")).onFirst().performClick()
        app.passThrottle()
        tap("投递简历")
        wait(app, hasText("已投递"))
        // the company block's row 查看企业在招 N 个职位 opens the company once it has loaded
        wait(app, hasText("企业认证"))
        // performScrollTo brings the row into view first, since it may lie below the screen's
        // visible height.
        compose.onNode(hasText("查看企业在招", substring = true)).performScrollTo().performClick()
        // 关注 does nothing until the company's details have loaded
        wait(app, hasText("船舶管理公司"))
        app.passThrottle()
        tap("关注")
        wait(app, hasText("已关注"))
        runBlocking {
            // The server lists must hold exactly position 3 in both collections and deliveries,
            // and exactly company 2 in follows.
            assertEquals(listOf(3), ApiService.api.getMyCollectList(1, 10).data!!.map { it.id })
            assertEquals(listOf(3), ApiService.api.getMyDeliverList(1, 10).data!!.map { it.id })
            assertEquals(listOf(2), ApiService.api.getMyFollowList(1, 10).data!!.map { it.id })
        }
        // Two back presses through the activity's dispatcher leave the company page and then the
        // position page, back to the main tabs.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        wait(app, hasText("我的"))
        app.openFromMine("投递记录")
        wait(app, hasText("轮机长"))
        tap("收藏职位")
        wait(app, hasText("轮机长"))
        // a collected card's delete icon removes the collection and drops the card from the list
        val deleteIcon = hasClickAction() and hasAnyAncestor(hasText("轮机长"))
        wait(app, deleteIcon)
        compose.onAllNodes(deleteIcon).onFirst().performClick()
        // The view model's list is awaited first, then the server is checked, so the UI removal is
        // settled before the API read.
        app.waitUntil { app.pageViewModel<JobListViewModel>().getUiState().myCollectList.isEmpty() }
        // orEmpty lets null data count as an empty list.
        runBlocking { assertEquals(emptyList<Int>(), ApiService.api.getMyCollectList(1, 10).data.orEmpty().map { it.id }) }
        // The followed-companies tab must list the company followed above.
        tap("关注企业")
        // the row's name ends with the authentication badge's placeholder character
        wait(app, hasText("北方海运管理有限公司", substring = true))
    }
}
