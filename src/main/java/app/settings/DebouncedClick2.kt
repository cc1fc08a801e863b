/*
 * Click handler that sends FeedbackEvent.Submit at most once per 400 ms. If the last click was at
 * 1000, a click at 1300 is ignored and one at 1400 submits.
 */
package app.settings

import androidx.compose.runtime.MutableLongState
import app.setting.logout.FeedbackEvent
import app.setting.logout.FeedbackViewModel
import kotlin.jvm.internal.Lambda

class DebouncedClick2(
    @JvmField val lastClickState: MutableLongState,
    @JvmField val overlay: FeedbackViewModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // 防抖时间（毫秒）
        val DebounceTime = 400

        val now = System.currentTimeMillis()
        val state = this.lastClickState
        if (now - DebounceTime >= state.longValue) {
            this.overlay.onEvent(FeedbackEvent.Submit)
            state.longValue = now
        }
    }
}
