package app.text

import androidx.compose.runtime.State

internal class StateRecord(
    val state: State<Any?>,
    val previous: StateRecord?
) {
    /**
     * This is captured once at construction; isStale compares against it by identity.
     */
    val snapshotValue = state.value

    // True when this value or any earlier one in the chain is no longer the captured instance.
    fun isStale(): Boolean {
        return state.value !== snapshotValue ||
                previous?.isStale() == true
    }
}
