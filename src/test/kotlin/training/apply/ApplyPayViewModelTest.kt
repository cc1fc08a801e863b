package training.apply

import android.os.Looper
import api.service.ApiService
import app.base.BaseViewModel
import app.base.ViewEvent
import com.velbetia.keeper.LoggedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The training form is checked field by field before it is sent and becomes the order. */
@RunWith(RobolectricTestRunner::class)
class ApplyPayViewModelTest {
    @get:Rule val login = LoggedIn("13900000142")

    @Test fun eachMissingFieldStopsTheFormUntilItIsComplete() {
        val vm = ApplyPayViewModel()
        vm.handleAction(ApplyOnlineEvent2.Init(runBlocking { ApiService.api.getTrainDetail(1) }.data!!, 11))
        val steps = listOf(
            ApplyOnlineEvent2.Name("张三") to "请填写您的姓名",
            ApplyOnlineEvent2.Phone("13900000142") to "请填写您的联系电话",
            ApplyOnlineEvent2.Id("110101199001011234") to "请填写您的身份证号",
            ApplyOnlineEvent2.Agree(true) to "请阅读并同意《培训须知》及《相关协议》",
        )
        // Each toast names the first missing field, so this list must follow the view model's own
        // check order. Filling one field per pass then reaches every check in turn.
        for ((fill, refusal) in steps) {
            vm.handleAction(ApplyOnlineEvent2.Dismiss)
            assertEquals(ViewEvent.ShowToast(refusal), nextEvent(vm))
            vm.handleAction(fill)
        }
        vm.handleAction(ApplyOnlineEvent2.Dismiss)
        waitUntil { vm.getState().orderInfo != null }
        // The order's realName is the one the Name step filled in.
        assertEquals("张三", vm.getState().orderInfo!!.realName)
    }

    companion object {
        /**
         * The first event the view model emits; the 5 s timeout keeps a silent view model from
         * hanging the test.
         */
        fun nextEvent(vm: BaseViewModel): ViewEvent = runBlocking { withTimeout(5_000) { vm.eventFlow.first() } }

        fun waitUntil(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            // Polls for up to 15 s of wall-clock time. Each pass idles the main looper, so results
            // posted there land, then sleeps 20 ms to give background threads time; check throws
            // once the time is up.
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
