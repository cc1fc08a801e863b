/*
 * Flips the expanded flag and sets knownDirty on the inline constraint set in the same call.
 */
package app.job.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

fun ToggleExpandAction(
    expanded: MutableState<Boolean>,
    pageState: ConstraintSetForInlineDsl
) {
    expanded.value = !expanded.value
    pageState.knownDirty = true
}
