/*
 * Makes an element clickable through ThrottledAction2, which gets 400, the callback, the pager
 * state and a timer.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.clickThrottle(onClick: (Int) -> Unit, pagerState: PagerState): Modifier = composed {
    // Remembered per call site, so the timer survives recomposition.
    val clickTimer = remember { mutableLongStateOf(0L) }
    this.clickable(
        enabled = true,
        onClick = ThrottledAction2(400, clickTimer, onClick, pagerState),
    )
}
