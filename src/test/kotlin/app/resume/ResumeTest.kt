/*
 * Tests the resume page reached from the mine tab. It covers filling the basic-info form through
 * its pickers and an avatar upload, and open date ranges on work and certificate entries. It also
 * covers the checks on the refresh and fill buttons. The rule chain logs a different new user in
 * for each test method before the compose rule starts, so data seeded in one test never shows in
 * another. Helpers wait in real time as well as for compose idleness, because the page loads and
 * shows sheets on the app's own threads. Results are read through ApiService.api, the page's
 * ResumeViewModel, or Robolectric's ShadowToast.
 */
package app.resume

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import api.service.ApiService
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.db.AppDBManager
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import app.resume.vm.ResumeViewModel
import app.screens.RouteManager

/** From the mine tab to the resume; avatar upload, pickers (date, Room area, options, position grid), save, read back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ResumeTest {
    val compose = createAndroidComposeRule<MainActivity>()
    /** Each test its own new user: refreshChecks starts with neither resume nor job intention. */
    @get:Rule val chain: RuleChain = RuleChain.outerRule { base, d ->
        LoggedIn(when (d.methodName) { "refreshChecks" -> "13900000172"; "openDates" -> "13900000173"; else -> "13900000171" }).apply(base, d)
    }.around(compose)

    /**
     * Scrolling is tried first and its failure ignored, so nodes outside a scrollable container
     * are still clicked.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text)).onFirst().also { runCatching { it.performScrollTo() } }.performClick()

    /** Waits in real time too: the page's loads and sheets run on the app's own threads. */
    private fun see(text: String) {
        // Up to 100 tries 150 ms apart, about 15 seconds of real time, each followed by an idle
        // wait. If the text never shows, the final waitFor fails with its usual message.
        repeat(100) { if (AppDriver(compose).has(text)) return; Thread.sleep(150); compose.waitForIdle() }
        AppDriver(compose).waitFor(hasText(text))
    }

    /** A picker row opens the picker sheet; its Confirm keeps the wheel's first (or preset) entry. */
    private fun pick(row: String, confirm: String = "Confirm") {
        // The idle wait between the taps lets the sheet appear before its Confirm is looked for.
        tap(row); compose.waitForIdle(); tap(confirm); compose.waitForIdle()
    }

    @Test fun pickSaveAndReadBack() {
        val app = AppDriver(compose)
        // The image permission is granted up front so a permission request does not interrupt the
        // avatar step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.openFromMine("我的简历")
        see("基本信息")
        // the edit button is tapped again until the form opens: a tap while the page settles is lost
        app.waitUntil(30_000) {
            if (!app.has("请上传真实照片")) {
                app.passThrottle()
                runCatching { compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("基本信息")), useUnmergedTree = true)[0].performClick() }
            }
            app.has("请上传真实照片")
        }

        // the avatar: the photo picker's answer comes back to the page's own launcher, then goes up
        val hint = compose.onNode(hasText("请上传真实照片"), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val avatars = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("请上传真实照片")), useUnmergedTree = true)
        // indexOfFirst gives -1 when no node overlaps, and the click on the next line then fails.
        val row = avatars.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top < hint.bottom && it.boundsInRoot.bottom > hint.top }
        avatars[row].performClick()
        // The file holds the bytes 0 to 63; only the upload's URL is checked later, not the image.
        val image = File.createTempFile("head", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The launch made by the click is taken from the shadow activity. A RESULT_OK carrying the
        // file's Uri is fed back to it, as a picker would answer.
        val request = shadowOf(compose.activity).nextStartedActivityForResult.intent
        shadowOf(compose.activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        // Text fields are addressed by their index in the form's order; index 3 is not filled
        // here.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("张三")
        tap("男")
        pick("出生年月")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("110101199001011234")
        compose.onAllNodes(hasSetTextAction())[2].performTextReplacement("山东青岛")
        // first() takes the Flow's first emission and then its first row, giving the name that the
        // area wheels must show.
        val province = runBlocking { AppDBManager.instance.provinceDao().getAll().first().first().displayName() }
        tap("现居住地")
        // the wheels fill from Room: the province, then its first city (the same name here)
        app.waitUntil(30_000) { compose.onAllNodes(hasText(province)).fetchSemanticsNodes().size >= 2 }
        // Confirm keeps the province and city the wheels show.
        tap("Confirm"); compose.waitForIdle()
        pick("学历")
        compose.onAllNodes(hasSetTextAction())[4].performTextReplacement("13900000171")
        pick("证书航区")
        pick("身高（厘米）")
        pick("体重（公斤）")
        // 确认 saves the whole form.
        tap("确认")
        // the saved resume, read back through the app's own ApiService
        var saved: com.velbetia.keeper.api.bean.user.ResumeInfo? = null
        // Polls the server up to 60 times, 150 ms apart, until a resume exists; once saved is set,
        // the remaining rounds do nothing.
        repeat(60) { if (saved == null) { compose.waitForIdle(); saved = runBlocking { ApiService.api.getResume().data }; Thread.sleep(150) } }
        val resume = saved!!
        assertEquals("张三", resume.name)
        // The avatar URL lies under the server's files path, which shows the upload reached it.
        assertTrue(resume.resumeHead!!.startsWith("http://localhost:18080/files/"))
        // each picker wrote its field
        assertTrue(!resume.birthday.isNullOrEmpty() && !resume.educationalLevel.isNullOrEmpty())
    }

    /** The toast shown last: ToastUtils may write its text into the toast's own view. */
    private fun latestToast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** Taps [text] and waits for the toast the app then shows: [toast]. */
    private fun tapToast(app: AppDriver, text: String, toast: String) {
        // Resetting drops earlier toasts, so an old toast with the same text cannot satisfy the
        // wait.
        ShadowToast.reset()
        app.tap(text)
        app.waitUntil { latestToast() == toast }
    }

    /** The resume page opened afresh; its loads of resume and job intention have answered. */
    private fun openResume(app: AppDriver, loaded: (ResumeViewModel) -> Boolean) {
        app.openFromMine("我的简历")
        see("刷新简历")
        // The predicate is tried against the page's current ResumeViewModel for up to 30 seconds.
        app.waitUntil(30_000) { loaded(app.pageViewModel()) }
    }

    /** A current job (no end date) and a certificate with no due date show with their open ranges. */
    @Test fun openDates() {
        runBlocking {
            // Each entry is seeded with a start date and no closing date, which is what the page
            // must show as open.
            ApiService.api.saveWorkExperience(null, null, "2019-06-10", null, "东海远洋", null, null, null, null)
            ApiService.api.saveSeamanCert(null, "适任证书", null, "2020-03-01", "C001")
        }
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        openResume(app) { it.getState().workExperience != null && it.getState().seamanCert != null }
        // The formatted start date followed by " - " and nothing after means the range is open.
        see("2019年06月10日 - ")
        see("2020年03月01日 - ")
    }

    @Test fun refreshChecks() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        // The new user has neither a resume nor a job intention, so there is no load to wait for.
        openResume(app) { true }
        // With no resume at all, the refresh is refused with a toast.
        tapToast(app, "刷新简历", "请先创建简历")
        app.back()

        // a job intention alone
        runBlocking { ApiService.api.saveJobIntention(null, "船长", null, null, null, null, null, null, null) }
        openResume(app) { it.getState().jobIntention != null }
        // A job intention alone is still incomplete, and both buttons answer with the same toast.
        tapToast(app, "刷新简历", "请完善基本信息或请完善求职意向")
        tapToast(app, "填好简历", "请完善基本信息或请完善求职意向")
        app.back()

        // both: the refresh asks first; 取消 leaves it, 确认 refreshes on the stand-in
        runBlocking { ApiService.api.saveResume(null, null, null, null, null, null, null, null, null, null, null, null, null, "李四", null, null, null, null, null, null) }
        openResume(app) { it.getState().resume != null && it.getState().jobIntention != null }
        app.tap("刷新简历")
        app.waitFor(isDialog())
        // 取消 is matched only inside the dialog, so the same text elsewhere is not clicked; the
        // dialog must then close.
        compose.onNode(hasText("取消") and hasAnyAncestor(isDialog())).performClick()
        app.waitUntil { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        app.tap("刷新简历")
        app.waitFor(isDialog())
        compose.onNode(hasText("确认") and hasAnyAncestor(isDialog())).performClick()
        // Confirming refreshes on the server, and success shows only as the toast.
        app.waitUntil { latestToast() == "刷新成功" }

        // 填好简历 with both: the jobs tab
        app.tap("填好简历")
        // Success means the main route with tab 2 selected, the jobs tab.
        app.waitUntil { RouteManager.instance.navController?.currentDestination?.route == "main" &&
            RouteManager.instance.mainViewModel?.currentState?.selectTabIndex == 2 }
    }
}
