/*
 * Reports the isRefreshing flag of the view state it was built with.
 */
package app.exam

import app.exam.viewmodel.SViewState

internal class StateProvider(private val stateHolder: SViewState) : () -> Boolean {
    override fun invoke(): Boolean {
        return stateHolder.isRefreshing
    }
}
