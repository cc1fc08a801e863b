/*
 * Checks the upgrade dialog that appears on start for a logged-in user: its version title and
 * notes, a download that lands in the cache directory and goes on to install, and putting a
 * version off. The put-off version code is kept under ignore_version in DataStoreUtils. A rule
 * clears that key before each test, and the second test checks that the code is written and
 * honoured by a new launch.
 */
package app.dialog

import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.datastore.DataStoreUtils
import com.blankj.utilcode.util.Utils
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.api.bean.app.VersionInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The stand-in offers 1.2.0; the upgrade dialog downloads it, or is put off until a newer one comes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class UpgradeDialogTest {
    val compose = createAndroidComposeRule<MainActivity>()
    // a version put off by another test of this run would keep the dialog away
    private val notIgnored = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() { DataStoreUtils.removeSync("ignore_version"); base.evaluate() }
        }
    }
    @get:Rule val chain = LoggedIn.chain(RuleChain.outerRule(notIgnored).around(compose), mobile = "13900000035")

    @Test fun downloadTheNewVersion() {
        val app = AppDriver(compose)
        app.waitFor(hasText("发现新版本 1.2.0"))
        assertTrue(app.has("1. 新增易错题周刊\n2. 优化模拟考试体验\n3. 修复已知问题"))
        compose.onNode(hasText("立即更新")).performClick()
        app.waitFor(hasText("立即安装"))
        val apk = File(Utils.getApp().cacheDir, "keeper_120.apk")
        assertEquals("keeper 1.2.0 (stand-in download: not a real package)\n", apk.readText())
        // the finished download goes to the installer, through the unknown-sources setting without that permission
        val install = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, install.action)
        // with the install permission, 立即安装 hands the package to the installer through utilcode's file provider
        shadowOf(compose.activity.packageManager).setCanRequestPackageInstalls(true)
        compose.onNode(hasText("立即安装")).performClick()
        // Started from the application context, so it is read from the app's shadow rather than
        // the activity's.
        val view = shadowOf(Utils.getApp()).nextStartedActivity
        assertEquals("com.velbetia.keeper.utilcode.fileprovider", view.data!!.authority)
    }

    @Test fun versionRule() {
        // only a version code above the installed one (1) is new
        assertTrue(VersionInfo("120", "1.2.0", null, null, false).hasNewVersion())
        assertFalse(VersionInfo("1", "1.0.0", null, null, false).hasNewVersion())
        assertFalse(VersionInfo(null, null, null, null, false).hasNewVersion())
        // put off, the offered version isn't shown again at the next start
        val app = AppDriver(compose)
        app.waitFor(hasText("发现新版本 1.2.0"))
        compose.onNode(hasText("稍后再说")).performClick()
        // The stored value is the version code, not the version name.
        assertEquals("120", DataStoreUtils.readStringData("ignore_version", ""))
        // A fresh MainActivity launch; 30 rounds of 100 ms give the startup check time to run
        // before the dialog's absence is asserted.
        ActivityScenario.launch(MainActivity::class.java).use {
            repeat(30) { Thread.sleep(100); compose.waitForIdle() }
            assertFalse(app.has("发现新版本 1.2.0"))
        }
    }
}
