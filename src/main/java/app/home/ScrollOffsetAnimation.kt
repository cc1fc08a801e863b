/*
 * Scrolls the list currently held in scrollState by the negated Ref value read when the coroutine
 * runs, so a value of 12 scrolls by -12.
 */
package app.home

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ScrollOffsetAnimation(
    val scrollState: State<LazyListState>,
    val offsetRef: Ref.FloatRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.value.scrollBy(-offsetRef.element)
    }
}
