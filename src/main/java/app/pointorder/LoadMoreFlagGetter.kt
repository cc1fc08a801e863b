/*
 * Zero-argument function that reads the current value of a Boolean State, used as a snapshotFlow
 * producer.
 */
package app.pointorder

import androidx.compose.runtime.State

class LoadMoreFlagGetter(private val state: State<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.value
    }
}
