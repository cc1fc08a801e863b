/*
 * A suspend callback that animates a lazy list back by a shared offset.
 */
package app.job.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class JobScrollSuspend(
    private val listState: LazyListState,
    private val scrollOffset: Ref.FloatRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The offset is negated and read at call time, so a value of 120f written before the call
        // scrolls 120 px back toward the start.
        listState.animateScrollBy(-scrollOffset.element)
    }
}
