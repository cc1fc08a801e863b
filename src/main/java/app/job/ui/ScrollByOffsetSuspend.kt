/*
 * Scrolls a lazy list by minus the shared float reference. The value is read when the step runs,
 * so a positive value scrolls back.
 */
package app.job.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

internal class ScrollByOffsetSuspend(
    private val scrollState: LazyListState,
    private val offset: Ref.FloatRef,
) {
    suspend fun invokeSuspend() {
        scrollState.scrollBy(-offset.element)
    }
}
