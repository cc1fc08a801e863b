/*
 * A callback that flips the expanded flag when kind is 0. For any other kind it calls m on the
 * navigator.
 */
package app.exam.ui

import androidx.compose.runtime.MutableState
import x4.m0_2

class ToggleOrRefreshAction(
    private val kind: Int,
    private val expanded: MutableState<Boolean>,
    private val navigator: m0_2
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            expanded.value = !expanded.value
        } else {
            navigator.m()
        }
    }
}
