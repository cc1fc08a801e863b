/*
 * Returns the same page State on each call, so callers read its current value.
 */
package app.home

import androidx.compose.runtime.State

class PageStateProvider(private val pageState: State<Int>) : () -> State<Int> {
    override fun invoke(): State<Int> {
        return pageState
    }

}
