/*
 * Animates scrollState's current value by the negated ref value read once at call time; for
 * example, an element of 120f scrolls by -120 pixels.
 */
package app.job.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

suspend fun JobScaffoldScrollSuspend(
    scrollState: State<ScrollableState>,
    jobStateRef: Ref.FloatRef
) {
    scrollState.value.animateScrollBy(-jobStateRef.element)
}
