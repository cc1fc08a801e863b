/*
 * Checks under Robolectric that once both page loads of RecordsViewModel fail, neither list is
 * still refreshing and consume records stay null.
 */
package app.invite

import android.os.Looper
import com.velbetia.keeper.LoggedIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The invitation records' lists when the request fails: with no one signed in the stand-in refuses it. */
@RunWith(RobolectricTestRunner::class)
class RecordsViewModelTest {
    @get:Rule val signedOut = LoggedIn(null)

    @Test fun failedRequestEndsTheRefresh() {
        val vm = RecordsViewModel()
        vm.loadFirstPage()
        vm.loadSecondPage()
        // A ten-second deadline: if the flags never clear, the loop ends and the assertions below
        // fail rather than hang.
        val end = System.currentTimeMillis() + 10_000
        while ((vm.state.refreshingConsumes || vm.state.refreshingInvites) && System.currentTimeMillis() < end) {
            // Runs queued main-looper tasks so results posted to the main thread reach state.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertFalse(vm.state.refreshingConsumes)
        assertFalse(vm.state.refreshingInvites)
        assertNull(vm.state.consumeRecords)
    }
}
