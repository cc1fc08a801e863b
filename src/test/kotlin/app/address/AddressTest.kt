/*
 * Runs the delivery address pages inside the app for a logged-in user and checks each step against
 * the list read back through ApiService. The first test seeds one address by API and adds a second
 * through the form and the region picker. It then checks that tapping a card moves the default
 * flag, that editing keeps the address id, and that deleting the seeded address leaves only the
 * edited one. The second test saves with no region chosen and expects the form to stay open with
 * the list unchanged.
 */
package app.address

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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

/** Delivery addresses, from the settings list: add, set default, edit, delete; the form's checks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AddressTest {
    /**
     * Not a rule on its own: LoggedIn.chain wraps it, and that chain is the rule JUnit runs.
     */
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000181")

    /**
     * Blocks the test thread on the API call; null data becomes an empty list.
     */
    private fun addresses() = runBlocking { ApiService.api.getDeliveryAddressList().data.orEmpty() }

    /** Mine tab, then the settings icon (the top-right button, it has no text), then 收货地址. */
    private fun openAddresses(app: AppDriver) {
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.openMineIcon(0)
        app.tap("收货地址")
        app.waitFor(hasText("我的收货地址"))
    }

    /** Taps the [button] of the address card that shows [name]. */
    private fun tapOnCard(name: String, button: String) {
        // Uses the bounds of the first node showing the name, then clicks the button whose centre
        // lies inside them; if none does, indexOfFirst gives -1 and the indexed lookup throws.
        val card = compose.onAllNodes(hasText(name)).fetchSemanticsNodes().first().boundsInRoot
        val buttons = compose.onAllNodes(hasText(button)).fetchSemanticsNodes()
        val mine = buttons.indexOfFirst { card.contains(it.boundsInRoot.center) }
        compose.onAllNodes(hasText(button))[mine].performClick()
        compose.waitForIdle()
    }

    /** The edit page closes 400 ms after a save is answered: let the main looper's clock run until it has. */
    private fun backOnList(app: AppDriver) {
        // At most 100 rounds of 50 ms real sleep plus 100 ms of app time, skipped once the list
        // title is back; waitFor then fails if it never returns.
        repeat(100) { if (!app.has("我的收货地址")) { Thread.sleep(50); app.pass(100) } }
        app.waitFor(hasText("我的收货地址"))
    }

    /**
     * Text fields are indexed in screen order; the tests use 0 for the name, 1 for the phone and 2
     * for the street.
     */
    private fun fill(index: Int, text: String) = compose.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)

    @Test fun addSetDefaultEditDelete() {
        // The seeded address exists before the page opens, so the list loads it, and it is the
        // default the added address must not take.
        runBlocking { ApiService.api.saveDeliveryAddress(null, "大连市", "中山区", "港湾街8号", "辽宁省", "李四", "13987654321") }
        val app = AppDriver(compose)
        openAddresses(app)
        app.waitFor(hasText("李四"))

        app.tap("+添加收货地址")
        fill(0, "张三"); fill(1, "13912345678"); fill(2, "海港路1号")
        app.tap("所在地区")
        // the picker's wheels fill from the Room address database: province, then its cities
        app.waitUntil(30_000) { compose.onAllNodes(hasText("北京市")).fetchSemanticsNodes().size >= 2 }
        app.tap("Confirm")
        app.tap("保存")
        backOnList(app)
        // single also fails on duplicates, so one save produced exactly one record.
        val added = addresses().single { it.recipientName == "张三" }
        assertEquals("13912345678", added.recipientTelephone)
        assertTrue(added.recipientAddressProvince.orEmpty().isNotEmpty())
        assertTrue(addresses().single { it.recipientName == "李四" }.firstChoice == true)

        // tapping a card makes it the default
        app.tap("张三")
        // Polls the API, because the default flag changes through a request after the tap.
        compose.waitUntil(10_000) { addresses().single { it.recipientName == "张三" }.firstChoice == true }
        assertEquals(false, addresses().single { it.recipientName == "李四" }.firstChoice)

        tapOnCard("张三", "编辑")
        fill(0, "张三丰")
        app.tap("保存")
        backOnList(app)
        app.waitFor(hasText("张三丰"))
        // The same id after editing shows that the save updated the record instead of adding one.
        assertEquals(added.id, addresses().single { it.recipientName == "张三丰" }.id)

        tapOnCard("李四", "删除")
        app.tap("确定")
        compose.waitUntil(10_000) { addresses().size == 1 }
        assertEquals("张三丰", addresses().single().recipientName)
    }

    @Test fun formRefusesMissingFields() {
        val app = AppDriver(compose)
        openAddresses(app)
        val before = addresses().size
        app.tap("+添加收货地址")
        // The empty form is saved once before filling, and the final count check covers both
        // attempts.
        app.tap("保存")
        fill(0, "张三"); fill(1, "13912345678"); fill(2, "海港路1号")
        // no region chosen: the form stops here, no request
        app.tap("保存")
        // Gives a late request a second to arrive before the counts are compared.
        Thread.sleep(1000); compose.waitForIdle()
        assertTrue(app.has("保存"))
        assertEquals(before, addresses().size)
    }
}
