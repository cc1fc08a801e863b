/*
 * Function object that returns the same State<Int> it was constructed with.
 */
package app.pointorder

import androidx.compose.runtime.State

class IntStateGetter(private val state: State<Int>) : () -> State<Int> {
    override fun invoke(): State<Int> {
        return state
    }
}
