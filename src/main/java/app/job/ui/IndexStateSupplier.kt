/*
 * Returns the same wrapped State on every call, so callers read its current value.
 */
package app.job.ui

import androidx.compose.runtime.State

class IndexStateSupplier(private val indexState: State<Int>) : () -> State<Int> {
    override fun invoke(): State<Int> = indexState
}
