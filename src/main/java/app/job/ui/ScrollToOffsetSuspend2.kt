/*
 * Scrolls whichever scrollable the state holds by the negated shared offset. Both are read only
 * when the step runs, so 30 scrolls by -30.
 */
package app.job.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

internal class ScrollToOffsetSuspend2(
    private val  scrollState: State<ScrollableState>,
    private val  offset: Ref.FloatRef
) {
  suspend fun invokeSuspend() {
    scrollState.value.scrollBy(value = -offset.element)
  }
}
